/*
 * Holds two defaults built once at class load: a text style and a paragraph style, each a factory
 * style merged with its base style through plus.
 */
package app.flow;

import style.ParagraphStyle;
import style.StyleFactory;
import style.TextStyle;

public abstract class Defaults {

    public static final TextStyle defaultTextStyle
        = StyleFactory.textStyle(null, 3)
            .plus(StyleFactory.baseTextStyle());

    public static final ParagraphStyle defaultParagraphStyle
        = StyleFactory.paragraphStyle(null, 3)
            .plus(StyleFactory.baseParagraphStyle(null, 15));

}
