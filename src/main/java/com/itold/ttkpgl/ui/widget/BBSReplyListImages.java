package com.itold.ttkpgl.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The picture strip of a reply row: holds ivPostFirst, ivPostSecond and ivPostThred.
 */
public class BBSReplyListImages extends LinearLayout
{
	public BBSReplyListImages(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
}
