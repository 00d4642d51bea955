// Stand-in for Minecraft's creative tab, folded with the entries that are built for it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1761 {
    public final List<class_1792> entries = new ArrayList<>();

    public void method_45421(class_1792 item) {
        entries.add(item);
    }
}
