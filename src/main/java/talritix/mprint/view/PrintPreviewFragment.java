/*
 * A dialog that shows a drawable with cancel and confirm buttons. preview creates the fragment and
 * stores the drawable and listener in fields, and onCreateView uses them when it builds the view.
 * Both buttons dismiss the dialog; only confirm first passes the tapped view to the stored
 * listener.
 */
package talritix.mprint.view;

import android.app.DialogFragment;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import talritix.mprint.R;

/**
 * 图片预览
 */
public class PrintPreviewFragment extends DialogFragment {

	private Drawable mDrawable;
	private View.OnClickListener mOnClickListener;

	/**
	 * 预览
	 */
	public static PrintPreviewFragment preview(Drawable drawable, View.OnClickListener listener) {
		return new PrintPreviewFragment().setDrawable(drawable, listener);
	}

	private PrintPreviewFragment setDrawable(Drawable drawable, View.OnClickListener listener) {
		mDrawable = drawable;
		mOnClickListener = listener;
		return this;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Removes the dialog's title bar before the content view is attached.
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		View fragment = inflater.inflate(R.layout.mp_fragment_print_preview, container, false);

		ImageView imageView = (ImageView) fragment.findViewById(R.id.image);

		imageView.setImageDrawable(mDrawable);

		fragment.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getDialog().dismiss();
			}
		});
		fragment.findViewById(R.id.sure).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With no listener, confirm simply closes the dialog like cancel.
				if (mOnClickListener != null)
					mOnClickListener.onClick(v);
				getDialog().dismiss();
			}
		});
		return fragment;
	}
}
