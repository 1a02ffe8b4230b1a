/*
 * Abstract base that holds the two short endpoint ids its subclasses share.
 */
package app.timetable.model;

public abstract class Link {
  public final short fromId;
  public final short toId;

  public Link(short fromId, short toId) {
    this.fromId = fromId;
    this.toId = toId;
  }
}
