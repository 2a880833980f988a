package com.bravilor.photopick;

public class SelectedPhoto {
  private ImageInfo imageInfo;
  private String label;
  private int position;

  /**
   * imageInfo must be non-null: getUri, equals and hashCode all dereference it.
   */
  public SelectedPhoto(String label, ImageInfo uri, int position) {
    this.imageInfo = uri;
    this.label = label;
    this.position = position;
  }

  public String getUri() {
    return imageInfo.getPath();
  }

  public int getPosition() {
    return position;
  }

  public String getLabel() {
    return label;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    final SelectedPhoto that = (SelectedPhoto) o;

    // Label plays no part: the same image at the same position is equal whatever its label.
    return position == that.position && imageInfo.equals(that.imageInfo);
  }

  @Override
  public int hashCode() {
    int result = imageInfo.hashCode();
    // Uses the same fields as equals.
    result = 31 * result + position;
    return result;
  }

}
