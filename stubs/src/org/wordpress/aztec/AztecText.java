/*
 * Stand-in for the customised WordPress Aztec editor fork (org.wordpress.aztec), which no registry
 * serves. Only the members the project calls, written from its callers (RichEditActivity,
 * RichEditCaseReviewActivity, RichEditAztecToolbarExt): an EditText that keeps its content as
 * styled text and reads/writes it as HTML (p, h1-h3, b, i, a, img with its attributes).
 */
package org.wordpress.aztec;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

import org.xml.sax.Attributes;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Keeps rich text as spans in an EditText and converts it to and from HTML. fromHtml parses with
 * the platform Html class, turns its headings into HeadingSpan and its images into AztecMediaSpan
 * carrying the img attributes, then loads the pictures through the image getter; toPlainHtml
 * writes the text back line by line. A text watcher keeps up to 30 undo states, styles newly typed
 * text and reports deleted media. The quiet flag keeps programmatic setText calls out of the
 * history and out of the deletion callbacks.
 */
public class AztecText extends AppCompatEditText {

    public static final int DEFAULT_IMAGE_WIDTH = 800;
    private static final char OBJ = '\uFFFC';
    private static final int HISTORY_SIZE = 30;
    private static final float[] HEADING_SIZES = {1.5f, 1.4f, 1.3f};

    public interface OnImageTappedListener {
        void onImageTapped(AztecAttributes attrs, int naturalWidth, int naturalHeight);
    }

    public interface OnMediaDeletedListener {
        void onMediaDeleted(AztecAttributes attrs);

        default void beforeMediaDeleted(AztecAttributes attrs) {
        }
    }

    public interface OnSelectionChangedListener {
        void onSelectionChanged(int selStart, int selEnd);
    }

    public interface AttributePredicate {
        boolean matches(Attributes attrs);
    }

    /** A heading level (1-3) over one line. */
    public static class HeadingSpan extends RelativeSizeSpan {
        public final int level;

        public HeadingSpan(int level) {
            super(HEADING_SIZES[Math.max(1, Math.min(3, level)) - 1]);
            this.level = level;
        }
    }

    /** An img element: its picture, its attributes and any overlays drawn over it. */
    public static class AztecMediaSpan extends ImageSpan {
        private Drawable picture;
        private AztecAttributes attributes;
        private final List<Drawable> overlays = new ArrayList<>();

        public AztecMediaSpan(Drawable picture, AztecAttributes attributes) {
            super(picture);
            this.picture = picture;
            this.attributes = attributes;
        }

        @Override
        public Drawable getDrawable() {
            return picture;
        }

        public AztecAttributes getAttributes() {
            return attributes;
        }

        @Override
        public String getSource() {
            return attributes.getValue("src");
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                         int bottom, Paint paint) {
            super.draw(canvas, text, start, end, x, top, y, bottom, paint);
            for (Drawable overlay : overlays) {
                if (overlay == null) continue;
                canvas.save();
                overlay.setBounds(picture.getBounds());
                canvas.translate(x, bottom - picture.getBounds().bottom);
                overlay.draw(canvas);
                canvas.restore();
            }
        }
    }

    /** Adds links over the editor's text. */
    public class LinkFormatter {
        /**
         * openInNewWindow is ignored here, so the written link gets only an href, unlike Aztec,
         * which marks such a link to open in a new window.
         */
        public void addLink(String link, String anchor, boolean openInNewWindow, int start, int end) {
            Editable text = getEditableText();
            int from = Math.max(0, Math.min(start, end));
            int to = Math.min(text.length(), Math.max(start, end));
            String label = TextUtils.isEmpty(anchor) ? link : anchor;
            text.replace(from, to, label);
            text.setSpan(new URLSpan(link), from, from + label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            setSelection(from + label.length());
        }

        public Editable getEditableText() {
            return AztecText.this.getEditableText();
        }
    }

    private final LinkFormatter linkFormatter = new LinkFormatter();
    private final Set<ITextFormat> selectedStyles = new LinkedHashSet<>();
    private final Deque<SpannableStringBuilder> undoStack = new ArrayDeque<>();
    private final Deque<SpannableStringBuilder> redoStack = new ArrayDeque<>();
    private int maxImagesWidth = DEFAULT_IMAGE_WIDTH;
    private int minImagesWidth = 0;
    private boolean calypsoMode = true;
    private boolean quiet;
    private Html.ImageGetter imageGetter;
    private OnImageTappedListener onImageTappedListener;
    private OnMediaDeletedListener onMediaDeletedListener;
    private OnSelectionChangedListener onSelectionChangedListener;
    private final List<AztecMediaSpan> deleting = new ArrayList<>();

    public AztecText(Context context) {
        super(context);
        init();
    }

    public AztecText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AztecText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (quiet) return;
                undoStack.push(new SpannableStringBuilder(s));
                while (undoStack.size() > HISTORY_SIZE) undoStack.removeLast();
                redoStack.clear();
                deleting.clear();
                if (count > 0 && s instanceof Spanned) {
                    AztecMediaSpan[] media = ((Spanned) s).getSpans(start, start + count, AztecMediaSpan.class);
                    for (AztecMediaSpan span : media) {
                        int spanStart = ((Spanned) s).getSpanStart(span);
                        if (spanStart >= start && spanStart < start + count) {
                            deleting.add(span);
                            if (onMediaDeletedListener != null) {
                                onMediaDeletedListener.beforeMediaDeleted(span.getAttributes());
                            }
                        }
                    }
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (quiet || count <= 0 || !(s instanceof Spannable)) return;
                Spannable text = (Spannable) s;
                // a new line ends a heading: the heading keeps only its own line
                for (HeadingSpan heading : text.getSpans(start, start + count, HeadingSpan.class)) {
                    int headingStart = text.getSpanStart(heading);
                    int headingEnd = text.getSpanEnd(heading);
                    int lineEnd = TextUtils.indexOf(text, '\n', headingStart);
                    if (lineEnd >= 0 && lineEnd < headingEnd) {
                        text.removeSpan(heading);
                        text.setSpan(heading, headingStart, lineEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    }
                }
                if (hasStyle(AztecTextFormat.FORMAT_BOLD) || hasStyle(AztecTextFormat.FORMAT_STRONG)) {
                    text.setSpan(new StyleSpan(Typeface.BOLD), start, start + count, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (hasStyle(AztecTextFormat.FORMAT_ITALIC)) {
                    text.setSpan(new StyleSpan(Typeface.ITALIC), start, start + count, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (quiet || deleting.isEmpty()) return;
                List<AztecMediaSpan> gone = new ArrayList<>(deleting);
                deleting.clear();
                for (AztecMediaSpan span : gone) {
                    s.removeSpan(span);
                    if (onMediaDeletedListener != null) {
                        onMediaDeletedListener.onMediaDeleted(span.getAttributes());
                    }
                }
            }
        });
    }

    private boolean hasStyle(ITextFormat format) {
        return selectedStyles.contains(format);
    }

    // ---- listeners and settings ----

    public void setImageGetter(Html.ImageGetter imageGetter) {
        this.imageGetter = imageGetter;
    }

    public void setOnImageTappedListener(OnImageTappedListener listener) {
        this.onImageTappedListener = listener;
    }

    public void setOnMediaDeletedListener(OnMediaDeletedListener listener) {
        this.onMediaDeletedListener = listener;
    }

    public void setOnSelectionChangedListener(OnSelectionChangedListener listener) {
        this.onSelectionChangedListener = listener;
    }

    /**
     * calypsoMode is only stored here; toPlainHtml always writes p or h tags whatever its value,
     * unlike Aztec, where this mode changes how paragraphs are written.
     */
    public void setCalypsoMode(boolean calypsoMode) {
        this.calypsoMode = calypsoMode;
    }

    public boolean isInCalypsoMode() {
        return calypsoMode;
    }

    public int getMaxImagesWidth() {
        return maxImagesWidth;
    }

    public void setMaxImagesWidth(int maxImagesWidth) {
        this.maxImagesWidth = maxImagesWidth;
    }

    public void setMinImagesWidth(int minImagesWidth) {
        this.minImagesWidth = minImagesWidth;
    }

    public LinkFormatter getLinkFormatter() {
        return linkFormatter;
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        if (onSelectionChangedListener != null) {
            onSelectionChangedListener.onSelectionChanged(selStart, selEnd);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && onImageTappedListener != null && getLayout() != null) {
            int offset = getOffsetForPosition(event.getX(), event.getY());
            AztecMediaSpan[] spans = getEditableText().getSpans(offset, offset + 1, AztecMediaSpan.class);
            if (spans.length > 0) {
                Drawable d = spans[0].getDrawable();
                onImageTappedListener.onImageTapped(spans[0].getAttributes(),
                        d.getIntrinsicWidth(), d.getIntrinsicHeight());
            }
        }
        return super.onTouchEvent(event);
    }

    // ---- formatting ----

    public boolean isTextSelected() {
        return getSelectionStart() != getSelectionEnd();
    }

    public void setSelectedStyles(List<? extends ITextFormat> styles) {
        selectedStyles.clear();
        selectedStyles.addAll(styles);
    }

    public List<ITextFormat> getSelectedStyles() {
        return new ArrayList<>(selectedStyles);
    }

    public void toggleFormatting(ITextFormat format) {
        if (format == AztecTextFormat.FORMAT_HEADING_1 || format == AztecTextFormat.FORMAT_HEADING_2
                || format == AztecTextFormat.FORMAT_HEADING_3 || format == AztecTextFormat.FORMAT_PARAGRAPH) {
            applyHeading(format);
            return;
        }
        int style = format == AztecTextFormat.FORMAT_ITALIC ? Typeface.ITALIC : Typeface.BOLD;
        if (!isTextSelected()) {
            if (selectedStyles.contains(format)) selectedStyles.remove(format);
            else selectedStyles.add(format);
            return;
        }
        Editable text = getEditableText();
        int from = Math.min(getSelectionStart(), getSelectionEnd());
        int to = Math.max(getSelectionStart(), getSelectionEnd());
        boolean had = false;
        for (StyleSpan span : text.getSpans(from, to, StyleSpan.class)) {
            if (span.getStyle() != style) continue;
            had = true;
            int spanStart = text.getSpanStart(span);
            int spanEnd = text.getSpanEnd(span);
            text.removeSpan(span);
            if (spanStart < from) text.setSpan(new StyleSpan(style), spanStart, from, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (spanEnd > to) text.setSpan(new StyleSpan(style), to, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (!had) text.setSpan(new StyleSpan(style), from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private void applyHeading(ITextFormat format) {
        Editable text = getEditableText();
        int cursor = Math.max(0, getSelectionStart());
        int lineStart = cursor;
        while (lineStart > 0 && text.charAt(lineStart - 1) != '\n') lineStart--;
        int lineEnd = Math.max(cursor, Math.max(0, getSelectionEnd()));
        while (lineEnd < text.length() && text.charAt(lineEnd) != '\n') lineEnd++;
        for (HeadingSpan span : text.getSpans(lineStart, lineEnd, HeadingSpan.class)) {
            text.removeSpan(span);
        }
        int level = format == AztecTextFormat.FORMAT_HEADING_1 ? 1
                : format == AztecTextFormat.FORMAT_HEADING_2 ? 2
                : format == AztecTextFormat.FORMAT_HEADING_3 ? 3 : 0;
        if (level > 0) {
            text.setSpan(new HeadingSpan(level), lineStart, lineEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
    }

    // ---- history ----

    public void undo() {
        if (undoStack.isEmpty()) return;
        redoStack.push(new SpannableStringBuilder(getText()));
        restore(undoStack.pop());
    }

    public void redo() {
        if (redoStack.isEmpty()) return;
        undoStack.push(new SpannableStringBuilder(getText()));
        restore(redoStack.pop());
    }

    private void restore(SpannableStringBuilder state) {
        quiet = true;
        try {
            setText(state);
            setSelection(state.length());
        } finally {
            quiet = false;
        }
    }

    /** Sets the text again, so spans and images are laid out anew; the selection is kept. */
    public void refreshText(boolean stealEditorFocus) {
        int start = getSelectionStart();
        int end = getSelectionEnd();
        quiet = true;
        try {
            setText(new SpannableStringBuilder(getText()));
            int length = getText() == null ? 0 : getText().length();
            if (start >= 0 && end >= 0) setSelection(Math.min(start, length), Math.min(end, length));
        } finally {
            quiet = false;
        }
        if (stealEditorFocus) requestFocus();
    }

    // ---- media ----

    public void insertImage(Drawable drawable, AztecAttributes attributes) {
        Editable text = getEditableText();
        int at = Math.max(0, getSelectionEnd());
        text.insert(at, String.valueOf(OBJ));
        text.setSpan(new AztecMediaSpan(sized(drawable), new AztecAttributes(attributes)), at, at + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setSelection(Math.min(text.length(), at + 1));
    }

    private Drawable sized(Drawable drawable) {
        int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : maxImagesWidth / 2;
        int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : width / 2;
        if (width > maxImagesWidth && maxImagesWidth > 0) {
            height = height * maxImagesWidth / width;
            width = maxImagesWidth;
        }
        drawable.setBounds(0, 0, width, Math.max(1, height));
        return drawable;
    }

    private List<AztecMediaSpan> mediaMatching(AttributePredicate predicate) {
        List<AztecMediaSpan> found = new ArrayList<>();
        Editable text = getEditableText();
        for (AztecMediaSpan span : text.getSpans(0, text.length(), AztecMediaSpan.class)) {
            if (predicate.matches(span.getAttributes())) found.add(span);
        }
        return found;
    }

    /**
     * The gravity argument is ignored here: draw stretches every overlay over the whole picture,
     * unlike Aztec, which places an overlay according to its gravity.
     */
    public void setOverlay(AttributePredicate predicate, int overlayLevel, Drawable overlay, int gravity) {
        for (AztecMediaSpan span : mediaMatching(predicate)) {
            while (span.overlays.size() <= overlayLevel) span.overlays.add(null);
            span.overlays.set(overlayLevel, overlay);
        }
        invalidate();
    }

    public void clearOverlays(AttributePredicate predicate) {
        for (AztecMediaSpan span : mediaMatching(predicate)) span.overlays.clear();
        invalidate();
    }

    public void updateElementAttributes(AttributePredicate predicate, AztecAttributes attrs) {
        for (AztecMediaSpan span : mediaMatching(predicate)) span.attributes = new AztecAttributes(attrs);
    }

    public List<AztecAttributes> getAllMediaAttributes() {
        List<AztecAttributes> all = new ArrayList<>();
        Editable text = getEditableText();
        for (AztecMediaSpan span : text.getSpans(0, text.length(), AztecMediaSpan.class)) all.add(span.getAttributes());
        return all;
    }

    // ---- HTML in ----

    private static final Pattern IMG_TAG = Pattern.compile("<img\\b([^>]*)>", Pattern.CASE_INSENSITIVE);
    private static final Pattern ATTR = Pattern.compile("([\\w:-]+)\\s*=\\s*(\"([^\"]*)\"|'([^']*)'|([^\\s>]+))");

    public void fromHtml(String source) {
        fromHtml(source, true);
    }

    public void fromHtml(String source, boolean isInit) {
        List<AztecAttributes> imageAttributes = new ArrayList<>();
        Matcher img = IMG_TAG.matcher(source == null ? "" : source);
        while (img.find()) {
            AztecAttributes attrs = new AztecAttributes();
            Matcher attr = ATTR.matcher(img.group(1));
            while (attr.find()) {
                String value = attr.group(3) != null ? attr.group(3) : attr.group(4) != null ? attr.group(4) : attr.group(5);
                attrs.setValue(attr.group(1), android.text.Html.fromHtml(value, android.text.Html.FROM_HTML_MODE_LEGACY).toString());
            }
            imageAttributes.add(attrs);
        }
        Spanned parsed = android.text.Html.fromHtml(source == null ? "" : source,
                android.text.Html.FROM_HTML_MODE_COMPACT,
                s -> new ColorDrawable(0xFFEEEEEE), null);
        SpannableStringBuilder text = new SpannableStringBuilder(parsed);
        while (text.length() > 0 && text.charAt(text.length() - 1) == '\n') text.delete(text.length() - 1, text.length());
        // platform headings (bold + relative size) become heading spans
        for (RelativeSizeSpan size : text.getSpans(0, text.length(), RelativeSizeSpan.class)) {
            int level = 0;
            for (int i = 0; i < HEADING_SIZES.length; i++) {
                if (Math.abs(size.getSizeChange() - HEADING_SIZES[i]) < 0.01f) level = i + 1;
            }
            if (level == 0) continue;
            int start = text.getSpanStart(size);
            int end = text.getSpanEnd(size);
            text.removeSpan(size);
            for (StyleSpan bold : text.getSpans(start, end, StyleSpan.class)) {
                if (bold.getStyle() == Typeface.BOLD && text.getSpanStart(bold) == start && text.getSpanEnd(bold) == end) {
                    text.removeSpan(bold);
                }
            }
            text.setSpan(new HeadingSpan(level), start, Math.min(end, text.length()), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        ImageSpan[] images = text.getSpans(0, text.length(), ImageSpan.class);
        Arrays.sort(images, (a, b) -> text.getSpanStart(a) - text.getSpanStart(b));
        List<AztecMediaSpan> toLoad = new ArrayList<>();
        for (int i = 0; i < images.length; i++) {
            ImageSpan image = images[i];
            int start = text.getSpanStart(image);
            int end = text.getSpanEnd(image);
            AztecAttributes attrs = i < imageAttributes.size() ? imageAttributes.get(i) : new AztecAttributes();
            if (!attrs.hasAttribute("src") && image.getSource() != null) attrs.setValue("src", image.getSource());
            text.removeSpan(image);
            if (start < 0 || end > text.length()) continue;
            AztecMediaSpan media = new AztecMediaSpan(sized(new ColorDrawable(0xFFEEEEEE)), attrs);
            text.setSpan(media, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            toLoad.add(media);
        }
        quiet = true;
        try {
            setText(text);
            setSelection(text.length());
        } finally {
            quiet = false;
        }
        if (isInit) {
            undoStack.clear();
            redoStack.clear();
        }
        for (AztecMediaSpan media : toLoad) loadPicture(media);
    }

    private void loadPicture(final AztecMediaSpan media) {
        String src = media.getSource();
        if (imageGetter == null || TextUtils.isEmpty(src)) return;
        imageGetter.loadImage(src, new Html.ImageGetter.Callbacks() {
            @Override
            public void onImageFailed() {
            }

            @Override
            public void onImageLoaded(Drawable drawable) {
                if (drawable == null) return;
                media.picture = sized(drawable);
                refreshText(false);
            }

            @Override
            public void onImageLoading(Drawable drawable) {
            }
        }, maxImagesWidth, minImagesWidth);
    }

    // ---- HTML out ----

    public String toHtml(boolean withCursorTag) {
        // withCursorTag is ignored here and no cursor marker is written, unlike Aztec, which marks
        // the cursor position in the HTML when it is true.
        return toPlainHtml(withCursorTag);
    }

    /**
     * Returns the same string as toPlainHtml, without the line breaks and indentation that Aztec
     * adds for the source view.
     */
    public String toFormattedHtml() {
        return toPlainHtml(false);
    }

    /** The content as HTML: one p (or h1-h3) per line, with b, i, a, u (as CSS) and img inside. */
    public String toPlainHtml(boolean withCursorTag) {
        Editable text = getEditableText();
        StringBuilder html = new StringBuilder();
        int lineStart = 0;
        int length = text.length();
        while (lineStart <= length) {
            int lineEnd = lineStart;
            while (lineEnd < length && text.charAt(lineEnd) != '\n') lineEnd++;
            if (!(lineStart == length && lineStart > 0)) {
                int level = 0;
                for (HeadingSpan heading : text.getSpans(lineStart, lineEnd, HeadingSpan.class)) {
                    if (text.getSpanStart(heading) <= lineStart && text.getSpanEnd(heading) >= lineEnd
                            || lineEnd > lineStart && text.getSpanStart(heading) < lineEnd && text.getSpanEnd(heading) > lineStart) {
                        level = heading.level;
                    }
                }
                String tag = level > 0 ? "h" + level : "p";
                if (!(lineStart == lineEnd && length == 0)) {
                    html.append('<').append(tag).append('>');
                    appendInline(html, text, lineStart, lineEnd);
                    html.append("</").append(tag).append('>');
                }
            }
            lineStart = lineEnd + 1;
        }
        return html.toString();
    }

    private static void appendInline(StringBuilder html, Spanned text, int start, int end) {
        int at = start;
        while (at < end) {
            int next = text.nextSpanTransition(at, end, Object.class);
            boolean bold = false;
            boolean italic = false;
            boolean underline = false;
            String link = null;
            for (StyleSpan span : text.getSpans(at, next, StyleSpan.class)) {
                if (text.getSpanStart(span) > at || text.getSpanEnd(span) < next) continue;
                if (span.getStyle() == Typeface.BOLD || span.getStyle() == Typeface.BOLD_ITALIC) bold = true;
                if (span.getStyle() == Typeface.ITALIC || span.getStyle() == Typeface.BOLD_ITALIC) italic = true;
            }
            for (UnderlineSpan span : text.getSpans(at, next, UnderlineSpan.class)) {
                if (text.getSpanStart(span) <= at && text.getSpanEnd(span) >= next) underline = true;
            }
            for (URLSpan span : text.getSpans(at, next, URLSpan.class)) {
                if (text.getSpanStart(span) <= at && text.getSpanEnd(span) >= next) link = span.getURL();
            }
            StringBuilder open = new StringBuilder();
            StringBuilder close = new StringBuilder();
            if (link != null) {
                open.append("<a href=\"").append(TextUtils.htmlEncode(link)).append("\">");
                close.insert(0, "</a>");
            }
            if (bold) {
                open.append("<b>");
                close.insert(0, "</b>");
            }
            if (italic) {
                open.append("<i>");
                close.insert(0, "</i>");
            }
            if (underline) {
                open.append("<span style=\"text-decoration: underline\">");
                close.insert(0, "</span>");
            }
            html.append(open);
            for (int i = at; i < next; i++) {
                char c = text.charAt(i);
                AztecMediaSpan[] media = c == OBJ ? text.getSpans(i, i + 1, AztecMediaSpan.class) : new AztecMediaSpan[0];
                if (media.length > 0) {
                    html.append("<img");
                    AztecAttributes attrs = media[0].getAttributes();
                    for (int a = 0; a < attrs.getLength(); a++) {
                        html.append(' ').append(attrs.getQName(a)).append("=\"")
                                .append(TextUtils.htmlEncode(attrs.getValue(a) == null ? "" : attrs.getValue(a))).append('"');
                    }
                    html.append(" />");
                } else if (c != OBJ) {
                    html.append(TextUtils.htmlEncode(String.valueOf(c)));
                }
            }
            html.append(close);
            at = next;
        }
    }
}
