// Stand-in for TedImagePicker's MediaType, which no registry serves with a usable dependency set.
package gun0912.tedimagepicker.builder.type;

public enum MediaType {
    IMAGE,
    VIDEO
}
