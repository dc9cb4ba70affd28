// Stand-in for Brigadier's dispatcher.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

public class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.literal("");

    public void register(LiteralArgumentBuilder<S> command) { root.then(command); }

    public int execute(String input, S source) {
        LiteralArgumentBuilder<S> node = root;
        for (String word : input.split(" +")) {
            // An unknown word, or one whose requirement fails, throws IllegalArgumentException
            // here; Brigadier throws a CommandSyntaxException.
            node = node.children.stream().filter(child -> child.name.equals(word) && child.requirement.test(source)).findFirst()
                    .orElseThrow(() -> new IllegalArgumentException("Unknown command: " + input));
        }
        if (node.command == null) throw new IllegalArgumentException("Incomplete command: " + input);
        return node.command.run(new CommandContext<>(source));
    }
}
