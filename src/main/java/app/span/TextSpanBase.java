/*
 * Abstract ReplacementSpan base adding nothing; subclasses supply measuring and drawing.
 */
package app.span;

import android.text.style.ReplacementSpan;

public abstract class TextSpanBase extends ReplacementSpan {
    public TextSpanBase(){}
}
