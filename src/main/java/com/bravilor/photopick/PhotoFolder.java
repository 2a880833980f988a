package com.bravilor.photopick;

public class PhotoFolder {
  private ImageInfo imageInfo;
  private String label;
  private int photoCount;

  /**
   * imageInfo must be non-null: getCoverPath, equals and hashCode all dereference it.
   */
  public PhotoFolder(String label, ImageInfo imageInfo, int photoCount) {
    this.imageInfo = imageInfo;
    this.label = label;
    this.photoCount = photoCount;
  }

  public String getCoverPath() {
    return imageInfo.getPath();
  }

  public int getPhotoCount() {
    return photoCount;
  }

  public String getLabel() {
    return label;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    final PhotoFolder that = (PhotoFolder) o;

    // Label plays no part: the same image with the same photo count is equal whatever its label.
    return photoCount == that.photoCount && imageInfo.equals(that.imageInfo);
  }

  @Override
  public int hashCode() {
    int result = imageInfo.hashCode();
    // Uses the same fields as equals.
    result = 31 * result + photoCount;
    return result;
  }

}
