/*
 * Checks that core.main greets each argument or the world, and that core's Object methods act as
 * Object's until matching vars in talbelia.ui.core are bound, then return those functions'
 * results.
 */
package talbelia.ui;

import static org.junit.Assert.*;

import clojure.lang.RT;
import clojure.lang.Var;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.Test;

public class coreTest
{
  private static String run(String... args)
  {
    PrintStream out = System.out;
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    // Autoflush pushes each printed line into the buffer, and the finally restores stdout even if
    // main throws.
    System.setOut(new PrintStream(bytes, true));
    try {
      core.main(args);
    } finally {
      System.setOut(out);
    }
    return bytes.toString();
  }

  @Test
  public void mainGreetsEachNameOrTheWorld()
  {
    assertEquals(String.format("Hello, Ann!%nHello, Bob!%n"), run("Ann", "Bob"));
    assertEquals(String.format("Hello, World!%n"), run());
  }

  @Test
  public void unboundVarsFallBackToObject()
  {
    core c = new core();
    assertTrue(c.equals(c));
    assertFalse(c.equals(new core()));
    assertEquals(System.identityHashCode(c), c.hashCode());
    assertTrue(c.toString().startsWith("talbelia.ui.core@"));
    assertThrows(CloneNotSupportedException.class, c::clone);
  }

  private static Var bind(String name, Object result)
  {
    Var var = RT.var("talbelia.ui.core", name);
    // constantly yields a function that ignores its arguments and returns result.
    var.bindRoot(RT.var("clojure.core", "constantly").invoke(result));
    return var;
  }

  @Test
  public void boundVarsAreCalled()
  {
    core c = new core();
    Var[] vars = {bind("-toString", "bound"), bind("-equals", true),
        bind("-hashCode", 4294967297L), bind("-clone", "copy")};
    try {
      assertEquals("bound", c.toString());
      assertTrue(c.equals(null));
      // 4294967297 is 2^32 + 1, so the expected 1 shows the long result is cut to its low 32 bits.
      assertEquals(1, c.hashCode());
      assertEquals("copy", c.clone());
    } finally {
      // Unbinding the roots lets later tests, which may run in any order, see unbound vars again.
      for (Var var : vars)
        var.unbindRoot();
    }
  }
}
