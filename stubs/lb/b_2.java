// Stand-in for ASM's SymbolTable under its shrunk name: C(value) = addConstantUtf8, the constant pool index
// of a CONSTANT_Utf8 entry (added once, indices from 1).
package lb;

import java.util.HashMap;

public class b_2 {
    private final HashMap<String, Integer> utf8 = new HashMap<>();

    public int C(String value) {
        Integer index = utf8.get(value);
        if (index == null) {
            // Numbers only Utf8 entries, where ASM's pool numbers all constant kinds in one
            // sequence.
            index = utf8.size() + 1;
            utf8.put(value, index);
        }
        return index;
    }
}
