/*
 * Walks a LineCursor forward to a span's anchor group, calling sink.up on leaving node groups and
 * sink.down on entering them. measureLine returns how many nodes precede that position inside its
 * nearest node ancestor. advanceTo only climbs out of groups, while measureLine climbs and then
 * descends, so the cursor must start before the anchor.
 */
package app.textlayout;

import runtime.Assertions;
import runtime.LineCursor;
import runtime.Span;
import runtime.LineSink;

public abstract class TextMeasure {

    /**
     * Moves the cursor to the index of the given span and returns the node index reached there.
     */
    public static final int measureLine(LineCursor lc, Span span, LineSink sink) {
        return measureSpan(lc, span, sink);
    }

    /**
     * Moves the cursor out until [upTo] lies within its parent.
     */
    public static final void advanceTo(LineCursor lc, LineSink sink, int upTo) {
        skipToIndex(lc, sink, upTo);
    }
    private static final int measureLeadingWidth(LineCursor lc) {

        // Counts the nodes that precede the current index inside the nearest node ancestor
        int w = 0;
        int limit = lc.getCurrentGroup();
        int i = lc.getParent();

        while (i >= 0) {
            if (lc.isNode(i)) break;
            i = lc.parentOf(i);
        }

        // Starts scanning just after the nearest node ancestor, or at 0 when the walk reaches -1
        // without finding one.
        i++;

        while (i < limit) {
            // Enters a group that holds limit instead of skipping it; entering a node resets the
            // count, because only siblings within the innermost node ancestor are counted.
            if (lc.indexInGroup(limit, i)) {
                if (lc.isNode(i))
                    w = 0;
                i++;
                continue;
            }
            int len = lc.isNode(i) ? 1 : lc.nodeCount(i);
            w += len;
            i += lc.groupSize(i);
        }

        return w;
    }
    private static final int measureSpan(LineCursor lc, Span span, LineSink sink) {

        int end = lc.anchorIndex(span);
        int start = lc.getCurrentGroup();

        // The cursor must sit before the anchor, since the loop below only moves forward.
        Assertions.check(start < end);

        skipToIndex(lc, sink, end);
        int lineW = measureLeadingWidth(lc);

        while (lc.getCurrentGroup() < end) {
            if (lc.indexInCurrentGroup(end)) {
                if (lc.isCurrentNode()) {
                    sink.down(lc.nodeAt(lc.getCurrentGroup()));
                    lineW = 0;
                }
                lc.startGroup();
            } else {
                lineW += lc.skipGroup();
            }
        }

        Assertions.check(lc.getCurrentGroup() == end);
        return lineW;
    }

    private static final void skipToIndex(LineCursor lineCursor, LineSink sink, int end) {
        while (!lineCursor.indexInParent(end)) {
            lineCursor.skipToGroupEnd();
            if (lineCursor.isNode(lineCursor.getParent())) {
                sink.up();
            }
            lineCursor.endGroup();
        }
    }
}
