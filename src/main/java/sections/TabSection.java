package sections;

import app.sections.MyTabSection;

/**
 * A row of the sections editor as the compiled move code reads it: its section ({@link #type});
 * app.sections.SectionItem is one.
 */
public abstract class TabSection {
    public final MyTabSection type;

    protected TabSection(MyTabSection type) {
        this.type = type;
    }
}
