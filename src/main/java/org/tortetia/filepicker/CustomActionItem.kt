/*
 * Holds one custom file-picker action as an icon resource, a title resource and a click listener,
 * and inflates a row view that shows them and fires the listener.
 */
package org.tortetia.filepicker

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

class CustomActionItem(private val icon: Int, private val title: Int, private val listener: View.OnClickListener) {

    /**
     * Inflating with attachToRoot false uses the parent only for layout params, so the caller must
     * add the returned view itself.
     */
    fun generateView(ctx: Context, parent: ViewGroup): View {
        val view = LayoutInflater.from(ctx).inflate(R.layout.file_picker_action_layout, parent, false)

        // The listener is set on the whole row, so a tap on either the icon or the title triggers
        // it.
        view.setOnClickListener(listener)
        (view.findViewById(R.id.file_picker_custom_action_icon) as ImageView).setImageResource(icon)
        (view.findViewById(R.id.file_picker_custom_action_title) as TextView).setText(title)

        return view
    }
}
