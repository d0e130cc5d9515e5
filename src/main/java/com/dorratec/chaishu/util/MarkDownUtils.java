/*
 * Turns markdown text into styled text for a TextView, one line at a time. render splits the input
 * into lines, tracks whether it is inside a fenced block, and picks one block style per line;
 * appendInline then handles inline markers, calling itself on the inner text so markers can nest.
 */
package com.dorratec.chaishu.util;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Markdown 显示：把 AI 返回的 Markdown 文本转换为带样式的文字。
 * Covered: headings (#..######), **bold** / __bold__, *italic*, `code`, fenced code blocks,
 * list items ("- ", "* ", "+ " become "• "), quotes ("> "), rules (---) and links ([text](url)
 * shows text). The markers themselves are not shown.
 */
public class MarkDownUtils {

    /**
     * Trailing closing hashes and spaces are trimmed: "## Title ##" gives level 2 with text
     * "Title".
     */
    private static final Pattern HEADING = Pattern.compile("^(#{1,6})\\s+(.*?)\\s*#*\\s*$");
    private static final Pattern BULLET = Pattern.compile("^(\\s*)[-*+]\\s+(.*)$");
    private static final Pattern QUOTE = Pattern.compile("^\\s*>\\s?(.*)$");
    /**
     * The back-reference needs three or more of the same character, spaces allowed: "- - -"
     * matches, "-*-" does not.
     */
    private static final Pattern RULE = Pattern.compile("^\\s*([-*_])(\\s*\\1){2,}\\s*$");
    /**
     * Groups: 1 and 2 bold, 3 code, 4 link text, 5 link target, 6 italic. Bold comes before
     * italic, so "**x**" is bold; italic needs a first char that is not a space or star, so "a *
     * b" stays plain.
     */
    private static final Pattern INLINE = Pattern.compile(
            "\\*\\*(.+?)\\*\\*|__(.+?)__|`([^`]+)`|\\[([^\\]]+)\\]\\(([^)]*)\\)|\\*([^*\\s][^*]*?)\\*");

    /**
     * Replaces the view's text with the rendered markdown. null shows nothing.
     */
    public static void setMarkdown(TextView textView, String markdown) {
        textView.setText(render(markdown));
    }

    /**
     * Appends the rendered markdown after the text the view already holds.
     */
    public static void addMarkdown(TextView textView, String markdown) {
        textView.append(render(markdown));
    }

    static CharSequence render(String markdown) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (markdown == null || markdown.isEmpty()) {
            return builder;
        }
        // The -1 limit keeps trailing empty strings, so "a\n" renders as "a" plus a line break.
        String[] lines = markdown.replace("\r\n", "\n").split("\n", -1);
        boolean inCode = false;
        for (int i = 0; i < lines.length; i++) {
            String line = lines[i];
            boolean last = i == lines.length - 1;
            // An unclosed fence leaves every later line monospace.
            if (line.trim().startsWith("```")) {
                // A fence line itself is dropped, with its line break.
                inCode = !inCode;
                continue;
            }
            int start = builder.length();
            // Code lines are copied raw, without inline parsing.
            if (inCode) {
                builder.append(line);
                builder.setSpan(new TypefaceSpan("monospace"), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                Matcher heading = HEADING.matcher(line);
                Matcher bullet = BULLET.matcher(line);
                Matcher quote = QUOTE.matcher(line);
                // Heading is checked first and rule before bullet, so "- - -" becomes a rule
                // rather than a bullet.
                if (heading.matches()) {
                    int level = heading.group(1).length();
                    appendInline(builder, heading.group(2));
                    builder.setSpan(new StyleSpan(Typeface.BOLD), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Size shrinks by 0.1 per level: level 1 is 1.5x, level 3 1.3x, level 6 1.0x.
                    builder.setSpan(new RelativeSizeSpan(Math.max(1.0f, 1.5f - 0.1f * (level - 1))), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else if (RULE.matcher(line).matches()) {
                    builder.append("——————");
                } else if (bullet.matches()) {
                    // Leading spaces of the item are kept, so nested items stay indented.
                    builder.append(bullet.group(1)).append("• ");
                    appendInline(builder, bullet.group(2));
                } else if (quote.matches()) {
                    appendInline(builder, quote.group(1));
                    builder.setSpan(new StyleSpan(Typeface.ITALIC), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    appendInline(builder, line);
                }
            }
            if (!last) {
                builder.append("\n");
            }
        }
        return builder;
    }

    private static void appendInline(SpannableStringBuilder builder, String text) {
        Matcher matcher = INLINE.matcher(text);
        int index = 0;
        while (matcher.find()) {
            builder.append(text, index, matcher.start());
            int start = builder.length();
            if (matcher.group(1) != null || matcher.group(2) != null) {
                // Bold text is rendered recursively, so "**a `b`**" keeps the code style inside
                // the bold.
                appendInline(builder, matcher.group(1) != null ? matcher.group(1) : matcher.group(2));
                builder.setSpan(new StyleSpan(Typeface.BOLD), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (matcher.group(3) != null) {
                builder.append(matcher.group(3));
                builder.setSpan(new TypefaceSpan("monospace"), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (matcher.group(4) != null) {
                // Only the link text is shown, with no span; the target in group 5 is dropped.
                appendInline(builder, matcher.group(4));
            } else {
                appendInline(builder, matcher.group(6));
                builder.setSpan(new StyleSpan(Typeface.ITALIC), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            index = matcher.end();
        }
        // The tail after the last match, or the whole text when nothing matched.
        builder.append(text, index, text.length());
    }
}
