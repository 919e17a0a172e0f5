// Small working replacement for Brigadier: only the members called.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommandDispatcher<S> {
    /**
     * Words are a double-quoted phrase or a run of non-blank characters; Brigadier itself reads
     * with a cursor and also handles backslash escapes inside quotes.
     */
    private static final Pattern WORD = Pattern.compile("\"[^\"]*\"|\\S+");
    private final List<ArgumentBuilder<S, ?>> roots = new ArrayList<>();

    public void register(LiteralArgumentBuilder<S> command) {
        roots.add(command);
    }

    /** Walks the words down the tree: a literal that matches first, else an argument node; nodes whose requirement fails are unknown. */
    public int execute(String input, S source) throws CommandSyntaxException {
        List<ArgumentBuilder<S, ?>> children = roots;
        ArgumentBuilder<S, ?> node = null;
        Map<String, Object> arguments = new HashMap<>();
        Matcher words = WORD.matcher(input);
        while (words.find()) {
            String word = words.group();
            ArgumentBuilder<S, ?> next = null;
            for (ArgumentBuilder<S, ?> child : children) {
                if (child.getRequirement().test(source) && child instanceof LiteralArgumentBuilder<?> literal && literal.getLiteral().equals(word)) {
                    next = child;
                    break;
                }
            }
            for (ArgumentBuilder<S, ?> child : children) {
                if (next == null && child.getRequirement().test(source) && child instanceof RequiredArgumentBuilder<?, ?> argument) {
                    arguments.put(argument.getName(), argument.getType().parse(word));
                    next = child;
                }
            }
            if (next == null) {
                // Messages here are bare text; Brigadier's own getMessage appends the position and
                // the input near it.
                throw new CommandSyntaxException(node == null ? "Unknown or incomplete command" : "Incorrect argument for command");
            }
            node = next;
            children = next.getArguments();
        }
        if (node == null || node.getCommand() == null) {
            throw new CommandSyntaxException("Unknown or incomplete command");
        }
        return node.getCommand().run(new CommandContext<>(source, arguments));
    }
}
