/*
 * Builds three e0.a_2 values once, when the class is first initialized, each wrapping one
 * PreviewComposables constant with a fixed int and false, and shares them through static fields.
 */
package app.transit;

public abstract class ComposableSingletons {
    public static final e0.a_2 lambdaHeader;
    public static final e0.a_2 lambdaBody;
    public static final e0.a_2 lambdaFooter;

    static {
        PreviewComposables header = PreviewComposables.HEADER;
        lambdaHeader = new e0.a_2(-954819389, header, false);
        PreviewComposables body = PreviewComposables.BODY;
        lambdaBody = new e0.a_2(613828652, body, false);
        PreviewComposables footer = PreviewComposables.FOOTER;
        lambdaFooter = new e0.a_2(1620509899, footer, false);
    }
}
