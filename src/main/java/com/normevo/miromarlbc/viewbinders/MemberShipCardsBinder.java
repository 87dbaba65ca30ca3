/*
 * Renders a membership card row. The card code is drawn as a barcode image, a QR image, both, or
 * neither, chosen by the codeTypeId given to the constructor, and the card name is shown below.
 * The images are generated on every bind by Utilities.encodeAsBitmap, with sizes given in dp and
 * converted to pixels.
 */
package com.normevo.miromarlbc.viewbinders;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.normevo.miromarlbc.BaseApplication;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.dao.member.model.MemberCard;
import com.normevo.miromarlbc.utils.Utilities;
import com.normevo.miromarlbc.viewbinders.abstracts.ViewBinder;

public class MemberShipCardsBinder extends ViewBinder<MemberCard> {

    private Context context;
    private View.OnClickListener listener;
    private Bitmap bitmapHorizontal;
    /**
     * Fixed for the binder's lifetime, so every row it binds renders the same kind of image.
     */
    private int codeTypeId;

    public MemberShipCardsBinder(Context context, View.OnClickListener listener, int codeTypeId) {
        super(R.layout.list_item_membership_card);
        this.context = context;
        this.listener = listener;
        this.codeTypeId = codeTypeId;
    }

    @Override
    public BaseViewHolder createViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public void bindView(MemberCard item, int position, int itemType, View view, Activity activity) {

        ViewHolder holder = (ViewHolder) view.getTag();
        // Starts null, so code type 0, any value outside 0 to 3, or a failed encode leaves
        // imgBarcode with no bitmap when it is set after the switch.
        Bitmap bitmap = null;
        switch (codeTypeId) { //1 for Bar Code, 2 for QR code, 3 for both, 0 for Nothing
            case 0: {
                holder.imgBarcodeBottom.setVisibility(View.GONE);
                holder.imgBarcode.setVisibility(View.GONE);
            }
            break;
            // CODE_128 is drawn 300 by 100 dp, a wide strip for a linear barcode, while the QR
            // image in case 2 is a 200 dp square. An encode failure is printed, and bitmap stays
            // null.
            case 1: {
                holder.imgBarcodeBottom.setVisibility(View.GONE);
                try {
                    bitmap = Utilities.encodeAsBitmap(item.getCardCode(), BarcodeFormat.CODE_128, Utilities.dpToPx(300), Utilities.dpToPx(100));
                } catch (WriterException e) {
                    e.printStackTrace();
                }
            }
            break;
            case 2: {
                holder.imgBarcodeBottom.setVisibility(View.GONE);
                try {
                    bitmap = Utilities.encodeAsBitmap(item.getCardCode(), BarcodeFormat.QR_CODE, Utilities.dpToPx(200), Utilities.dpToPx(200));
                } catch (WriterException e) {
                    e.printStackTrace();
                }
            }
            break;
            // The CODE_128 bitmap goes to imgBarcode after the switch, and the QR bitmap goes to
            // imgBarcodeBottom here. If the first encode throws, the QR encode is skipped as well.
            case 3: {
                holder.imgBarcodeBottom.setVisibility(View.VISIBLE);
                try {
                    bitmap = Utilities.encodeAsBitmap(item.getCardCode(), BarcodeFormat.CODE_128, Utilities.dpToPx(300), Utilities.dpToPx(100));
                    bitmapHorizontal = Utilities.encodeAsBitmap(item.getCardCode(), BarcodeFormat.QR_CODE, Utilities.dpToPx(200), Utilities.dpToPx(200));
                    holder.imgBarcodeBottom.setImageBitmap(bitmapHorizontal);
                } catch (WriterException e) {
                    e.printStackTrace();
                }
            }
            break;
        }

        // Runs for every code type, so a recycled row's image is cleared when bitmap is null.
        holder.imgBarcode.setImageBitmap(bitmap);
        holder.txtFamilyMemberName.setText(item.getCardName());
        BaseApplication.themeManager.applyDividerColor(holder.viewDivider);
    }

    /**
     * bindView expects the row's tag to hold this ViewHolder; any other tag makes the cast throw.
     */
    protected static class ViewHolder extends BaseViewHolder {
        ImageView imgBarcode;
        View viewDivider;
        ImageView imgBarcodeBottom;
        TextView txtFamilyMemberName;

        ViewHolder(View view) {
            imgBarcode = view.findViewById(R.id.imgBarcode);
            viewDivider = view.findViewById(R.id.viewDivider);
            imgBarcodeBottom = view.findViewById(R.id.imgBarcodeBottom);
            txtFamilyMemberName = view.findViewById(R.id.txtFamilyMemberName);
        }

    }
}
