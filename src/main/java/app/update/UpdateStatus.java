/*
 * Immutable pair of an int status code and a nullable Integer value.
 */
package app.update;

public final class UpdateStatus {
  public final int code;
  public final Integer value;

  public UpdateStatus(int code, Integer value) {
    this.code = code;
    this.value = value;
  }
}
