/*
 * Callbacks the share presenter uses: show the full buddy and group list, and redraw one item
 * after its selection changes.
 */
package com.normevo.miromarlbc.fragments.buddy.share;

import com.normevo.miromarlbc.fragments.abstracts.BaseViewOperations;
import com.normevo.miromarlbc.model.chat.SocketResponseObj;

import java.util.ArrayList;

public interface ShareVOps extends BaseViewOperations {
    void showGroupsList(ArrayList<SocketResponseObj> list);

    void update(SocketResponseObj socketResponseObj);
}
