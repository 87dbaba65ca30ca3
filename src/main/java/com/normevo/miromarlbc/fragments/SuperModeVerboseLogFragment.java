/*
 * Keeps a list view filled with the lines of a system log dump, which is reread on a background
 * thread and shown on the main thread, with a full-text view and a pause button. loadLog starts a
 * read only when none is running. The read's result is posted back through the main-thread
 * handler, which puts the lines into the one list the adapter wraps. Unless paused, it then queues
 * the same refresh runnable to call loadLog again after REFRESH_MILLIS. The paused and loading
 * flags are only read and written on the main thread, so pausing, resuming and leaving the screen
 * all act through them and removeCallbacks(refresh).
 */
package com.normevo.miromarlbc.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.adapters.abstracts.ArrayListAdapter;
import com.normevo.miromarlbc.customviews.AnyTextView;
import com.normevo.miromarlbc.customviews.CustomTopBar;
import com.normevo.miromarlbc.customviews.ScrollListenerListView;
import com.normevo.miromarlbc.fragments.abstracts.BaseFragment;
import com.normevo.miromarlbc.viewbinders.VerboseBinder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Super mode's verbose log: the app's own log lines, newest last, read again every few seconds
 * until paused. Tapping a line shows it in full; tapping the full text goes back to the list.
 */
public class SuperModeVerboseLogFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Delay in milliseconds between one result being shown and the next read starting. With 3000,
     * a new dump begins about three seconds after the previous one is shown, not every three
     * seconds from the first.
     */
    private static final long REFRESH_MILLIS = 3000;

    @BindView(R.id.listVerbose)
    ScrollListenerListView listVerbose;
    @BindView(R.id.imgEmpty)
    ImageView imgEmpty;
    @BindView(R.id.txtData)
    AnyTextView txtData;
    @BindView(R.id.scrollFull)
    ScrollView scrollFull;
    @BindView(R.id.btnPause)
    Button btnPause;

    View view;
    /**
     * Created once in onCreate and handed to the adapter in onViewCreated. showLines changes this
     * same list in place, so the adapter only sees new lines through notifyDataSetChanged.
     */
    private ArrayList<String> listLines;
    private ArrayListAdapter<String> adapterVerbose;
    /**
     * Set by the pause button; while true, no read is queued after the current one.
     */
    private boolean paused;
    /**
     * True from the start of a read until its result reaches the main thread, so only one read
     * runs at a time.
     */
    private boolean loading;
    /**
     * Bound to the main looper so that posted results and the refresh runnable touch views on the
     * UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single shared instance, so removeCallbacks(refresh) cancels whichever read is queued.
     */
    private final Runnable refresh = new Runnable() {
        @Override
        public void run() {
            loadLog();
        }
    };

    public static BaseFragment newInstance() {
        return new SuperModeVerboseLogFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listLines = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_super_mode_verbose_log, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapterVerbose = new ArrayListAdapter<>(getActivity(), listLines, new VerboseBinder(getActivity(), this));
        listVerbose.setAdapter(adapterVerbose);
        listVerbose.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
                // The tapped row's line is shown in full until the text is tapped.
                showFullLine(adapterVerbose.getItem(position));
            }
        });
        setEventListeners();
        // First read; every later one is chained from the previous result while not paused.
        loadLog();
    }

    @Override
    protected void setEventListeners() {
        btnPause.setOnClickListener(this);
        txtData.setOnClickListener(this);
    }

    @Override
    protected void applyFragmentTheme() {
    }

    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        customTopBar.hideRightIcon();
        customTopBar.setTitle("Verbose Log");
    }

    @Override
    public void onDestroyView() {
        // Drops the queued refresh. A read still running finds getView() null when it finishes, so
        // it neither shows nor queues anything.
        handler.removeCallbacks(refresh);
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnPause:
                paused = !paused;
                btnPause.setText(paused ? R.string.verbose_resume : R.string.verbose_pause);
                if (paused) {
                    // A read already running still shows its lines, but it sees paused and does
                    // not queue another.
                    handler.removeCallbacks(refresh);
                } else {
                    // If a read is still running, loadLog returns at once, and that read queues
                    // the next refresh because paused is now false.
                    loadLog();
                }
                break;
            case R.id.txtData:
                scrollFull.setVisibility(View.GONE);
                listVerbose.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void showFullLine(String line) {
        txtData.setText(line);
        listVerbose.setVisibility(View.GONE);
        scrollFull.setVisibility(View.VISIBLE);
    }

    /**
     * Reads the log off the main thread and shows it; while not paused the next read is queued.
     */
    private void loadLog() {
        if (loading) {
            return;
        }
        loading = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<String> lines = readLog();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        loading = false;
                        // The screen may have closed while the log was read.
                        if (getView() == null) {
                            return;
                        }
                        showLines(lines);
                        if (!paused) {
                            handler.postDelayed(refresh, REFRESH_MILLIS);
                        }
                    }
                });
            }
        }).start();
    }

    private void showLines(List<String> lines) {
        listLines.clear();
        listLines.addAll(lines);
        adapterVerbose.notifyDataSetChanged();
        imgEmpty.setVisibility(lines.isEmpty() ? View.VISIBLE : View.GONE);
        // Scrolls to the last line, the newest one.
        listVerbose.setSelection(listLines.size() - 1);
    }

    /**
     * The app's log as the system keeps it (an app reads only its own lines); empty when the log
     * can't be read.
     */
    private List<String> readLog() {
        List<String> lines = new ArrayList<>();
        Process process = null;
        BufferedReader reader = null;
        try {
            // -d dumps the log held so far and exits, so readLine reaches the end; -v time
            // prefixes each line with its date and time.
            process = Runtime.getRuntime().exec(new String[]{"logcat", "-d", "-v", "time"});
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                lines.add(line);
            }
            reader.close();
        } catch (IOException e) {
            // A failed read drops any lines already collected, so the screen shows the empty image
            // rather than part of a dump.
            lines.clear();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
            if (process != null) {
                // Ends the logcat process whether or not reading succeeded.
                process.destroy();
            }
        }
        return lines;
    }
}
