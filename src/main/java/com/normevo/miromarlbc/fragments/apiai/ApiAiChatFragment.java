/*
 * Shows a chat list that starts with one welcome line and, for each message the member sends,
 * appends that message and the fixed no-answer reply as a pair. The messages live in the chats
 * list, which the fragment owns and hands to AiChatAdapter when the view is created; sendMessage
 * later adds through the adapter and scrolls to the end. Views are looked up in onCreateView and
 * used afterwards, so onViewCreated and the send button depend on that having run first.
 */
package com.normevo.miromarlbc.fragments.apiai;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.adapters.AiChatAdapter;
import com.normevo.miromarlbc.customviews.AnyButtonView;
import com.normevo.miromarlbc.customviews.AnyEditTextView;
import com.normevo.miromarlbc.customviews.CustomTopBar;
import com.normevo.miromarlbc.fragments.abstracts.BaseFragment;
import com.normevo.miromarlbc.model.ai.AIChat;

import java.util.ArrayList;
import java.util.List;

/**
 * The assistant chat: the member's messages on the right, the assistant's on the left. The
 * assistant service the app once talked to is not part of it, so every question gets the
 * assistant's "cannot answer" line.
 */
public class ApiAiChatFragment extends BaseFragment implements View.OnClickListener {

    RecyclerView recyclerChat;
    AnyEditTextView edtMessage;
    AnyButtonView btnSend;
    View view;
    /**
     * Kept on the fragment instance rather than the view, so it survives a view rebuild; each new
     * view gets a new adapter over it.
     */
    private final List<Object> chats = new ArrayList<>();
    private AiChatAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adds the welcome only when nothing is there yet, so a repeated onCreate on the same
        // instance never adds a second welcome.
        if (chats.isEmpty()) {
            chats.add(new AIChat(getString(R.string.ai_chat_welcome), false));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_api_ai_chat, container, false);
        recyclerChat = view.findViewById(R.id.recyclerChat);
        edtMessage = view.findViewById(R.id.edtMessage);
        btnSend = view.findViewById(R.id.btnSend);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // Stacking from the end keeps a short conversation at the bottom of the list, next to the
        // input, as in a chat.
        layoutManager.setStackFromEnd(true);
        recyclerChat.setLayoutManager(layoutManager);
        adapter = new AiChatAdapter(getActivity(), chats, this);
        recyclerChat.setAdapter(adapter);
    }

    @Override
    protected void setEventListeners() {
        btnSend.setOnClickListener(this);
    }

    @Override
    protected void applyFragmentTheme() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        handleBottomMenu(ApiAiChatFragment.class.getSimpleName());
    }

    public static BaseFragment newInstance() {
        return new ApiAiChatFragment();
    }

    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        if (customTopBar != null) {
            customTopBar.hideRightIcons();
            customTopBar.setTitle(getString(R.string.ai_chat_title));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnSend) {
            sendMessage();
        }
    }

    /**
     * An empty message is not sent.
     */
    private void sendMessage() {
        // A null Editable is treated as empty text, and trimming means a message of only spaces
        // counts as empty too.
        String message = edtMessage.getText() == null ? "" : edtMessage.getText().toString().trim();
        if (message.isEmpty()) {
            return;
        }
        // Both lines go in one addAll call, so the reply is added right after the question.
        ArrayList<AIChat> messages = new ArrayList<>();
        messages.add(new AIChat(message, true));
        messages.add(new AIChat(getString(R.string.ai_chat_no_answer), false));
        adapter.addAll(messages);
        edtMessage.setText("");
        // The last index is the count minus one: after the welcome and one exchange there are 3
        // items, so it scrolls to 2.
        recyclerChat.scrollToPosition(adapter.getItemCount() - 1);
    }
}
