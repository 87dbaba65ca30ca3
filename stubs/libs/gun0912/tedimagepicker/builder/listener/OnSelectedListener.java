// Stand-in for TedImagePicker's OnSelectedListener, which no registry serves with a usable
// dependency set: receives the picked image's or video's Uri.
package gun0912.tedimagepicker.builder.listener;

import android.net.Uri;

public interface OnSelectedListener {
    void onSelected(Uri uri);
}
