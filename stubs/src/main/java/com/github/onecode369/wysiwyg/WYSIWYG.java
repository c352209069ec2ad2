// Stand-in for the onecode369 WYSIWYG rich-text editor (not served by the registry): an EditText whose styled text goes in and out as HTML.
package com.github.onecode369.wysiwyg;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Html;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.AlignmentSpan;
import android.text.style.BulletSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.QuoteSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Keeps the content as Android spanned text inside the EditText and converts it to and from HTML
 * with the platform Html class. Before every text change, a TextWatcher pushes a copy of the text
 * onto the undo stack and clears the redo stack. Undo and redo move snapshots between the two
 * stacks, and the restoring flag stops those swaps from being recorded as new edits. Formatting
 * commands act on the selection (bold, italic, underline) or on the whole lines the selection
 * touches (headings, alignment, indent, lists).
 */
public class WYSIWYG extends EditText {

    private static final float[] HEADING_SIZES = {2f, 1.5f, 1.17f, 1f, 0.83f, 0.67f};
    private static final int INDENT_PX = 40;

    private final Deque<CharSequence> undoStack = new ArrayDeque<>();
    private final Deque<CharSequence> redoStack = new ArrayDeque<>();
    private boolean restoring;

    public WYSIWYG(Context context) {
        super(context);
        init();
    }

    public WYSIWYG(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WYSIWYG(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setGravity(Gravity.TOP | Gravity.START);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (!restoring) {
                    undoStack.push(new SpannableStringBuilder(s));
                    redoStack.clear();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /** The content as HTML. */
    public String getHtml() {
        return Html.toHtml(getText(), Html.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE);
    }

    /** Replaces the content with the given HTML. */
    public void setHtml(String html) {
        setText(html == null ? "" : Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
    }

    /** Minimum height in dp. */
    public void setEditorHeight(int dp) {
        setMinHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()));
    }

    /** Text size in sp. */
    public void setEditorFontSize(int sp) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    public void setPlaceholder(String placeholder) {
        setHint(placeholder);
    }

    public void setInputEnabled(boolean enabled) {
        setFocusable(enabled);
        setFocusableInTouchMode(enabled);
        setCursorVisible(enabled);
        if (!enabled) {
            clearFocus();
        }
    }

    /**
     * A snapshot is taken before each single text change, so one undo goes back one change, such
     * as one typed character, not a word or a whole command.
     */
    public void undo() {
        if (undoStack.isEmpty()) {
            return;
        }
        redoStack.push(new SpannableStringBuilder(getText()));
        restore(undoStack.pop());
    }

    public void redo() {
        if (redoStack.isEmpty()) {
            return;
        }
        undoStack.push(new SpannableStringBuilder(getText()));
        restore(redoStack.pop());
    }

    private void restore(CharSequence text) {
        restoring = true;
        setText(text);
        setSelection(length());
        restoring = false;
    }

    public void setBold() {
        toggleCharacterStyle(new StyleSpan(Typeface.BOLD));
    }

    public void setItalic() {
        toggleCharacterStyle(new StyleSpan(Typeface.ITALIC));
    }

    public void setUnderline() {
        toggleCharacterStyle(new UnderlineSpan());
    }

    /** Makes the current paragraph a heading of level 1 to 6. */
    public void setHeading(int level) {
        int index = Math.max(1, Math.min(6, level)) - 1;
        applyParagraphStyle(new RelativeSizeSpan(HEADING_SIZES[index]), RelativeSizeSpan.class);
        applyCharacterStyleToParagraph(new StyleSpan(Typeface.BOLD));
    }

    public void setIndent() {
        Spannable text = getText();
        int[] range = paragraphRange();
        int margin = currentIndent(text, range) + INDENT_PX;
        replaceParagraphSpans(text, range, LeadingMarginSpan.Standard.class);
        text.setSpan(new LeadingMarginSpan.Standard(margin), range[0], range[1], Spanned.SPAN_PARAGRAPH);
    }

    public void setOutdent() {
        Spannable text = getText();
        int[] range = paragraphRange();
        int margin = currentIndent(text, range) - INDENT_PX;
        replaceParagraphSpans(text, range, LeadingMarginSpan.Standard.class);
        if (margin > 0) {
            text.setSpan(new LeadingMarginSpan.Standard(margin), range[0], range[1], Spanned.SPAN_PARAGRAPH);
        }
    }

    public void setAlignLeft() {
        applyParagraphStyle(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), AlignmentSpan.class);
    }

    public void setAlignCenter() {
        applyParagraphStyle(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), AlignmentSpan.class);
    }

    public void setAlignRight() {
        applyParagraphStyle(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE), AlignmentSpan.class);
    }

    /** Text views have no justified alignment span: the paragraph is aligned to the start. */
    public void setAlignJustifyFull() {
        applyParagraphStyle(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), AlignmentSpan.class);
    }

    public void setBlockquote() {
        applyParagraphStyle(new QuoteSpan(), QuoteSpan.class);
    }

    public void setBullets() {
        applyParagraphStyle(new BulletSpan(), BulletSpan.class);
    }

    /** Numbers each line of the selected paragraphs ("1. ", "2. ", ...). */
    public void setNumbers() {
        // The numbers are inserted as literal text, so they become part of the content and of the
        // HTML, not a list element, and removing them means deleting the characters.
        Editable text = getText();
        int[] range = paragraphRange();
        int number = 1;
        int lineStart = range[0];
        while (lineStart <= range[1] && lineStart <= text.length()) {
            String prefix = number + ". ";
            text.insert(lineStart, prefix);
            number++;
            int end = indexOf(text, '\n', lineStart + prefix.length());
            range[1] += prefix.length();
            if (end < 0 || end >= range[1]) {
                break;
            }
            lineStart = end + 1;
        }
    }

    private void toggleCharacterStyle(Object style) {
        Spannable text = getText();
        int start = Math.min(getSelectionStart(), getSelectionEnd());
        int end = Math.max(getSelectionStart(), getSelectionEnd());
        if (start < 0 || start == end) {
            return;
        }
        boolean removed = false;
        for (Object span : text.getSpans(start, end, style.getClass())) {
            if (sameStyle(span, style)) {
                text.removeSpan(span);
                removed = true;
            }
        }
        if (!removed) {
            text.setSpan(style, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
    }

    private void applyCharacterStyleToParagraph(Object style) {
        int[] range = paragraphRange();
        if (range[0] < range[1]) {
            getText().setSpan(style, range[0], range[1], Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
    }

    /** Puts the style on the paragraphs around the selection, replacing a style of the same kind. */
    private void applyParagraphStyle(Object style, Class<?> kind) {
        Spannable text = getText();
        int[] range = paragraphRange();
        replaceParagraphSpans(text, range, kind);
        text.setSpan(style, range[0], range[1], Spanned.SPAN_PARAGRAPH);
    }

    private static void replaceParagraphSpans(Spannable text, int[] range, Class<?> kind) {
        for (Object span : text.getSpans(range[0], range[1], kind)) {
            text.removeSpan(span);
        }
    }

    private static int currentIndent(Spannable text, int[] range) {
        int margin = 0;
        for (LeadingMarginSpan.Standard span : text.getSpans(range[0], range[1], LeadingMarginSpan.Standard.class)) {
            margin = Math.max(margin, span.getLeadingMargin(true));
        }
        return margin;
    }

    /** Start and end of the paragraphs the selection touches; a paragraph span must end after a newline or at the end. */
    private int[] paragraphRange() {
        CharSequence text = getText();
        int selStart = Math.max(0, Math.min(getSelectionStart(), getSelectionEnd()));
        int selEnd = Math.max(0, Math.max(getSelectionStart(), getSelectionEnd()));
        int start = selStart;
        while (start > 0 && text.charAt(start - 1) != '\n') {
            start--;
        }
        int end = indexOf(text, '\n', selEnd);
        end = end < 0 ? text.length() : end + 1;
        return new int[]{start, end};
    }

    private static int indexOf(CharSequence text, char c, int from) {
        for (int i = Math.max(0, from); i < text.length(); i++) {
            if (text.charAt(i) == c) {
                return i;
            }
        }
        return -1;
    }

    private static boolean sameStyle(Object a, Object b) {
        if (a instanceof StyleSpan && b instanceof StyleSpan) {
            return ((StyleSpan) a).getStyle() == ((StyleSpan) b).getStyle();
        }
        return a.getClass() == b.getClass();
    }
}
