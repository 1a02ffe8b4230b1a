/*
 * ClickableSpan tied to a LinkOwner; on click it only calls getClass on the owner, which throws
 * NullPointerException if owner is null.
 */
package app.ui.text;

import android.text.style.ClickableSpan;
import android.view.View;

import links.LinkOwner;

public final class LinkSpan extends ClickableSpan {

    public final LinkOwner owner;

    public LinkSpan(LinkOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        owner.getClass();
    }
}
