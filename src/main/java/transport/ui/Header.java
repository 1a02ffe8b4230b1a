/*
 * Section heading row in the search list, identified by a string uuid and a title string-resource
 * id. Equality, hashing and the text form all use both fields.
 */
package transport.ui;

import strings.RouteIdTable;

public final class Header extends Item {
    public final String uuid;
    public final int titleResId;

    public Header(String uuid, int titleResId) {
        // The uuid is also passed to Item as its key, so the inherited key field and getKey return
        // the same object.
        super(uuid);
        this.uuid = uuid;
        this.titleResId = titleResId;
    }

    /** The title as the search's rows read it (its string resource). */
    public final int getTitle() {
        return this.titleResId;
    }

    @Override
    public final Object getKey() {
        return this.uuid;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Header)) {
            return false;
        }
        Header header = (Header) other;
        if (!this.uuid.equals(header.uuid)) {
            return false;
        }
        if (this.titleResId != header.titleResId) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines both fields; e.g. a uuid hash of 10 and an id of 5 give 10 * 31 + 5 = 315.
        return (this.uuid.hashCode() * 31) + this.titleResId;
    }

    @Override
    public final String toString() {
        // The text starts with Header(uuid=<uuid>, titleResId=, and the id and the closing
        // parenthesis are handed to RouteIdTable.appendAndBuild.
        return RouteIdTable.appendAndBuild(new StringBuilder("Header(uuid=").append((Object) this.uuid).append(", titleResId="), this.titleResId, ')');
    }
}
