// Stand-in for TedImagePicker, which no registry serves with a usable dependency set: instead of
// its own gallery screen, start() opens the system's picker (ACTION_GET_CONTENT for image/* or
// video/*, under a chooser titled with title()) from a headless androidx Fragment added to the
// context's FragmentActivity, and hands the picked Uri to the listener.
package gun0912.tedimagepicker.builder;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import gun0912.tedimagepicker.builder.listener.OnSelectedListener;
import gun0912.tedimagepicker.builder.type.MediaType;

public final class TedImagePicker {

    private TedImagePicker() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static final class Builder {

        private final Context context;
        private MediaType mediaType = MediaType.IMAGE;
        private String title;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder mediaType(MediaType mediaType) {
            this.mediaType = mediaType == null ? MediaType.IMAGE : mediaType;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public void start(OnSelectedListener listener) {
            FragmentActivity activity = findActivity(context);
            if (activity == null) {
                throw new IllegalStateException("TedImagePicker needs a FragmentActivity context");
            }
            PickerFragment fragment = new PickerFragment();
            Bundle arguments = new Bundle();
            arguments.putString(PickerFragment.ARG_MEDIA_TYPE, mediaType.name());
            arguments.putString(PickerFragment.ARG_TITLE, title);
            fragment.setArguments(arguments);
            fragment.listener = listener;
            activity.getSupportFragmentManager().beginTransaction()
                    .add(fragment, PickerFragment.TAG)
                    .commitAllowingStateLoss();
        }

        private static FragmentActivity findActivity(Context context) {
            while (context instanceof ContextWrapper) {
                if (context instanceof FragmentActivity) {
                    return (FragmentActivity) context;
                }
                context = ((ContextWrapper) context).getBaseContext();
            }
            return null;
        }
    }

    /**
     * The headless fragment that launches the picker and receives its result. It is public and
     * static only because the fragment manager requires that; a copy recreated after a
     * configuration change has lost its listener and removes itself.
     */
    public static class PickerFragment extends Fragment {

        static final String TAG = "TedImagePicker";
        static final String ARG_MEDIA_TYPE = "media_type";
        static final String ARG_TITLE = "title";
        private static final int REQUEST_CODE = 4711;

        OnSelectedListener listener;

        @Override
        @SuppressWarnings("deprecation")
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (listener == null) {
                removeSelf();
                return;
            }
            Bundle arguments = requireArguments();
            boolean video = MediaType.VIDEO.name().equals(arguments.getString(ARG_MEDIA_TYPE));
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT)
                    .setType(video ? "video/*" : "image/*")
                    .addCategory(Intent.CATEGORY_OPENABLE);
            // A null title, which the builder keeps until title() is called, launches the picker
            // intent directly without a chooser; in the library, title() instead names its own
            // gallery screen.
            String title = arguments.getString(ARG_TITLE);
            try {
                startActivityForResult(title == null ? pick : Intent.createChooser(pick, title),
                        REQUEST_CODE);
            } catch (ActivityNotFoundException e) {
                Log.e(TAG, "No app can pick " + pick.getType(), e);
                removeSelf();
            }
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != REQUEST_CODE) {
                return;
            }
            OnSelectedListener selected = listener;
            removeSelf();
            Uri uri = resultCode == Activity.RESULT_OK ? pickedUri(data) : null;
            if (uri != null && selected != null) {
                selected.onSelected(uri);
            }
        }

        private static Uri pickedUri(Intent data) {
            if (data == null) {
                return null;
            }
            if (data.getData() != null) {
                return data.getData();
            }
            ClipData clip = data.getClipData();
            return clip != null && clip.getItemCount() > 0 ? clip.getItemAt(0).getUri() : null;
        }

        private void removeSelf() {
            listener = null;
            if (isAdded()) {
                getParentFragmentManager().beginTransaction().remove(this)
                        .commitAllowingStateLoss();
            }
        }
    }
}
