// Stand-in for the game's chat text that can be changed.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;

public class MutableComponent implements Component {
    public final String text;
    public Style style = new Style(null);
    public final List<Component> siblings = new ArrayList<>();

    MutableComponent(String text) { this.text = text; }
    public MutableComponent m_130938_(UnaryOperator<Style> restyle) { style = restyle.apply(style); return this; }
    public MutableComponent m_7220_(Component sibling) { siblings.add(sibling); return this; }
    public MutableComponent m_130946_(String text) { return m_7220_(Component.m_237113_(text)); }
    public String getString() { return text + String.join("", siblings.stream().map(Component::getString).toList()); }
}
