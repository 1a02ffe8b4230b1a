/*
 * A stateless singleton: the private constructor leaves instance as the only object of this class.
 */
package app.flow;

/**
 * The state of a My-tab section that is shown and still loading (the tab lists it as
 * {@link PrimaryKey}: its header and placeholder rows).
 */
public final class ContentOption {
    public static final ContentOption instance = new ContentOption();

    private ContentOption() {}
}
