(ns talbelia.ui.core)

(defn -main
  "Greets each name given, in order, or the World when none is."
  [& args]
  (doseq [name (or (seq args) ["World"])]
    (.println System/out (str "Hello, " name "!"))))
