/*
 * Loading the class runs the static block that loads the Clojure namespace; each Object method and
 * main then look up a private var by name and call it, falling back to Object's behaviour (or
 * throwing, for main) when the var is unbound or holds nil.
 */
package talbelia.ui;

import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 *  Java class for the talbelia.ui.core namespace; each method delegates to the matching Clojure var when it is bound.
 */
public class core
{
  /**
   * internPrivate creates each var if absent, so these fields resolve before the namespace defines
   * them, and isBound later tells whether a definition exists.
   */
  private static final Var equalsVar = Var.internPrivate("talbelia.ui.core",
      "-equals");
  private static final Var toStringVar = Var.internPrivate("talbelia.ui.core",
      "-toString");
  private static final Var hashCodeVar = Var.internPrivate("talbelia.ui.core",
      "-hashCode");
  private static final Var mainVar = Var.internPrivate("talbelia.ui.core",
      "-main");
  private static final Var cloneVar = Var.internPrivate("talbelia.ui.core", "-clone");

  public core () {
    }

  static
  {
    RT.var("clojure.core", "load").invoke("/talbelia/ui/core");
  }

  public boolean equals(Object obj)
  {
    Object fn = equalsVar.isBound() ? equalsVar.get() : null;
    if (fn != null)
      return ((Boolean)((IFn)fn).invoke(this, obj)).booleanValue();
    return super.equals(obj);
  }

  public int hashCode()
  {
    Object fn = hashCodeVar.isBound() ? hashCodeVar.get() : null;
    if (fn != null)
      return ((Number)((IFn)fn).invoke(this)).intValue();
    return super.hashCode();
  }

  public String toString()
  {
    Object fn = toStringVar.isBound() ? toStringVar.get() : null;
    if (fn != null)
      return (String)((IFn)fn).invoke(this);
    return super.toString();
  }

  public Object clone()
  {
    // The try lets super.clone's checked CloneNotSupportedException, thrown because core is not
    // declared Cloneable, pass through rethrow unchanged.
    try {
      Object fn = cloneVar.isBound() ? cloneVar.get() : null;
      if (fn != null)
        return ((IFn)fn).invoke(this);
      return super.clone();
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public static void main(String[] args)
  {
    Object fn = mainVar.isBound() ? mainVar.get() : null;
    if (fn != null) {
      ((IFn)fn).applyTo(RT.seq(args));
      return;
    }
    throw new UnsupportedOperationException("talbelia.ui.core/-main not defined");
  }

  // Rethrows any throwable, checked or not, without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown)
    throws T
  {
    // The erased cast checks nothing at runtime, so the original throwable propagates; the return
    // type lets callers write throw rethrow(...).
    throw (T) thrown;
  }
}
