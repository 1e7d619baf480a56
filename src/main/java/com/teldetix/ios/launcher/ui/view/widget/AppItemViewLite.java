/*
 * Draws a launcher item as an optional rounded backdrop, an icon and a label below it, and sizes
 * itself from the icon size and settings when its size is not fixed. Icon and label are centred
 * vertically as one block. getPaddingTB gives the gap above the icon, and onDraw places the
 * backdrop, icon and label baseline from it. Builder creates the view lazily and wires tag, label,
 * click, long-click and icon loading. updateIcon rebuilds folder icons and saves them as bitmaps
 * for later loading.
 */
package com.teldetix.ios.launcher.ui.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.home.base.R;
import com.home.base.manager.BaseTypeface;
import com.home.base.util.BaseUtils;
import com.home.base.util.Tasks;
import com.teldetix.ios.launcher.manager.AppManager;
import com.teldetix.ios.launcher.model.App;
import com.teldetix.ios.launcher.model.Item;
import com.teldetix.ios.launcher.ui.activity.Home;
import com.teldetix.ios.launcher.ui.manager.PopupManager;
import com.teldetix.ios.launcher.ui.util.UITool;
import com.teldetix.ios.launcher.ui.util.drawable.FolderDrawable;
import com.teldetix.ios.launcher.util.AppSettings;
import com.teldetix.ios.launcher.util.Constant;
import com.teldetix.ios.launcher.util.Tool;

public class AppItemViewLite extends View
{
	/**
	 * Space in px kept free at each side of the label; a label wider than the rest of the width is
	 * ellipsized.
	 */
	public static final int MIN_ICON_TEXT_MARGIN = 12;

	private boolean round = false;
	private final Paint paintRound = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF roundRectF = new RectF();
	private int roundSize = 0;

	/** create new object of AppItemViewLite */
	public AppItemViewLite(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		_textPaint.setColor(Color.WHITE);
		_textPaint.setTypeface(BaseTypeface.getMedium());
		_textPaint.setTextSize(AppSettings.get().labelTextSize());
		_textPaint.setShadowLayer(10.0f, 0f, 0f, Color.BLACK);
		// Default backdrop uses colour white40 and a roundSize of genpx(8); it is drawn only after
		// setRound(true).
		initRound(ContextCompat.getColor(getContext(), R.color.white40), BaseUtils.genpx(getContext(), 8));
	}

	public void setRound(boolean rd)
	{
		round = rd;
		invalidate();
	}

	public float getPaddingTB()
	{
		// Gap above the icon when icon and label are centred as a block: height 200, icon 100 and
		// label height 30 give 35.
		return (getHeight() - _iconSize - getLabelHeight()) / 2f;
	}

	public float getPaddingLR()
	{
		return (getWidth() - _iconSize) / 2f;
	}

	private float getLabelHeight()
	{
		if (!_showLabel)
		{
			return 0;
		}
		// Label height is a fifth of the icon size plus the resource margin; with the label
		// hidden, the icon alone is centred.
		return _iconSize * 0.2f + getResources().getDimension(com.braletor.os.launcher.R.dimen.app_item_view_label_margin_top);
	}


	//// creates ////

	/** constructor */
	public AppItemViewLite(Context context)
	{
		this(context, null);
	}

	public void initRound(int roundColor, int roundSize)
	{
		paintRound.setColor(roundColor);
		this.roundSize = roundSize;
		// The backdrop is roundSize larger than the icon, so after onDraw's translation it
		// overhangs the icon by roundSize/2 on every side; setIconSize rebuilds it as well.
		roundRectF.set(0, 0, _iconSize + roundSize, _iconSize + roundSize);
	}

	public Drawable getIconAIV()
	{
		return this.getIcon();
	}

	public Drawable getIcon()
	{
		return _icon;
	}

	public void setIcon(Drawable icon)
	{
		_icon = icon;
	}

	public void setTextColor(int color)
	{
		_textPaint.setColor(color);
		postInvalidate();
	}

	public void setRoundColor(int color)
	{
		paintRound.setColor(color);
	}

	public String getLabel()
	{
		return _label;
	}

	public void setLabel(String label)
	{
		_label = label;
	}

	/**
	 * return the size in px
	 * @return iconSize: size of the icon
	 */
	public int getIconSize()
	{
		return _iconSize;
	}

	/**
	 * set the icon size
	 * @param size param: size of the icon
	 */
	public void setIconSize(int size)
	{
		_iconSize = size;
		// Text size is reloaded from settings and does not follow the icon size.
		_textPaint.setTextSize(AppSettings.get().labelTextSize());
		roundRectF.set(0, 0, _iconSize + roundSize, _iconSize + roundSize);
	}


	//// draw ////

	public void updateIcon()
	{
		if (getIcon() != null)
		{
			// A folder drawable rebuilds its content from the tagged Item before it is
			// invalidated.
			if (getIcon() instanceof FolderDrawable && getTag() instanceof Item)
			{
				((FolderDrawable) getIcon()).genIcons((Item) getTag());

			}
			getIcon().invalidateSelf();
			// The folder bitmap is saved under the item's id, the name that
			// AppItemView.Builder.setFolderItem loads with Tool.getIconFile.
			if (getIcon() instanceof FolderDrawable && getTag() instanceof Item)
				Tasks.call(() -> Tool.saveIcon(UITool.drawableToBitmap(getIcon()), "" + (((Item) getTag()).getId())));

			postInvalidate();
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		final int wMode = MeasureSpec.getMode(widthMeasureSpec);
		final int hMode = MeasureSpec.getMode(heightMeasureSpec);

		// Spec sizes are used only in EXACTLY mode. Otherwise width is the icon size plus twice
		// the default side padding (icon 100 and padding 20 give 140), and height is the default
		// cell height.
		if (wMode == MeasureSpec.EXACTLY && hMode == MeasureSpec.EXACTLY)
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);//accept when the size is already fixed
		else
		{
			final int wSize = MeasureSpec.getSize(widthMeasureSpec);
			final int hSize = MeasureSpec.getSize(heightMeasureSpec);

			final int wR = (wMode == MeasureSpec.EXACTLY) ? wSize : (_iconSize + (AppSettings.get().paddingLRDefault() * 2));
			final int hR = (hMode == MeasureSpec.EXACTLY) ? hSize : AppSettings.get().cellHeightDefault();

			setMeasuredDimension(wR, hR);
		}
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);

		if (round)
		{
			canvas.save();
			// Centres the backdrop horizontally and lifts it by roundSize/2 so it surrounds the
			// icon, whose top is at getPaddingTB.
			canvas.translate((getWidth() - roundRectF.width()) / 2, getPaddingTB() - roundSize / 2f);
			// Corner radius is width/4.4, so a 108 px backdrop gets corners of about 24.5 px.
			canvas.drawRoundRect(roundRectF, roundRectF.width() / 4.4f, roundRectF.width() / 4.4f, paintRound);
			canvas.restore();
		}

		//draw the label, ellipsized when it is too wide
		if (_label != null && _showLabel)
		{
			_textPaint.getTextBounds(_label, 0, _label.length(), _textContainer);
			// areaWidth is the view width minus both side margins.
			int areaWidth = getWidth() - 2 * MIN_ICON_TEXT_MARGIN;//, the padding(12) globally

			// Wide labels are cut with an ellipsis at the end and start at the left margin; short
			// ones are centred. The baseline sits getPaddingTB above the bottom, which is the
			// lower edge of the icon-and-label block.
			if (_textContainer.width() > areaWidth)
				canvas.drawText(TextUtils.ellipsize(_label, _textPaint, areaWidth, TextUtils.TruncateAt.END).toString(), MIN_ICON_TEXT_MARGIN, getHeight() - getPaddingTB(), _textPaint);
			else
				canvas.drawText(_label, (getWidth() - _textContainer.width()) / 2f, getHeight() - getPaddingTB(), _textPaint);
		}

		// The icon is drawn after the backdrop and label, at icon size, with its top-left corner
		// at the horizontal centring offset and getPaddingTB.
		if (getIcon() != null)
		{
			canvas.save();
			canvas.translate((getWidth() - _iconSize) / 2f, getPaddingTB());
			getIcon().setBounds(0, 0, _iconSize, _iconSize);
			getIcon().draw(canvas);
			canvas.restore();
		}
	}// onDraw()


	/**
	 * some UI + services, methods
	 */

	public Item getItem()
	{
		// Null when the view has no tag or the tag is not an Item; Builder.setApp, for example,
		// sets no tag.
		return (getTag() != null && getTag() instanceof Item) ? (Item) getTag() : null;
	}


	/**
	 * Builder
	 */

	public static class Builder
	{
		public Context context;
		private AppItemViewLite _view;

		public Builder(Context context)
		{
			this.context = context;
		}

		public AppItemViewLite getView()
		{
			if (_view == null)
				_view = new AppItemViewLite(context);
			return _view;
		}

		public Builder setAppItem(Item item)
		{
			getView().setTag(item);
			getView().setLabel(item.getLabelIT());
			getView().setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					// A tap passes the app launch to createScaleInScaleOutAnim as a Runnable
					// instead of starting the app directly.
					UITool.createScaleInScaleOutAnim(getView(), new Runnable()
					{
						@Override
						public void run()
						{
							Home.launcher.startApp(AppManager.get().findApp(item), getView());
						}
					});
				}
			});
			getView().setOnLongClickListener(new OnLongClickListener()
			{
				@Override
				public boolean onLongClick(View view)
				{
					// A long press opens the item popup with location None, where AppItemView uses
					// Home.
					PopupManager.popupItem(Home.launcher, getView(), item, Constant.PopupLocation.None, true);
					return true;
				}
			});
			Tasks.call("lite setAppItem", () -> {
				getView().setIcon(item.getIconIT());
				getView().postInvalidate();
			});

			return this;
		}

		public Builder setShortcutItem(Item item)
		{
			getView().setTag(item);
			getView().setLabel(item.getLabelIT());

			getView().setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					UITool.createScaleInScaleOutAnim(getView(), new Runnable()
					{
						@Override
						public void run()
						{
							Tool.startShortCut(getView().getContext(), getView(), item);
						}
					});
				}
			});
			getView().setOnLongClickListener(view -> {
				PopupManager.popupItem(Home.launcher, getView(), item, Constant.PopupLocation.None, true);
				return true;
			});
			Tasks.call("lite setShortcutItem", () -> {
				this.getView().setIcon(item.getIconIT());
				this.getView().postInvalidate();
			});

			return this;
		}


		/**
		 * @param app the app to show
		 * @return this builder.
		 */
		public Builder setApp(final App app)
		{
			// Sets only the label and icon from the App; no tag and no listeners are attached.
			getView().setLabel(app.getLabelDefault());

			Tasks.call("lite setAppItem", () -> {
				getView().setIcon(app.getIconAppDefault(true));
				getView().postInvalidate();
			});

			return this;
		}

		public Builder setTextColor(int color)
		{
			// Unlike the view's own setTextColor, this does not post a redraw.
			getView()._textPaint.setColor(color);
			return this;
		}

		public Builder setIconSize(int size)
		{
			getView().setIconSize(size);
			return this;
		}

		public Builder setLabelVisibility(boolean visible)
		{
			// Read by getLabelHeight and onDraw, so hiding the label also moves the icon to the
			// vertical centre.
			getView()._showLabel = visible;
			return this;
		}
	}


	/**
	 * some private var
	 */

	private String _label;
	public boolean _showLabel = true;


	/**
	 * cache the resource: _icon + _textPaint + _iconSize
	 */

	public Drawable _icon = null;
	public TextPaint _textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
	private final Rect _textContainer = new Rect();
	private int _iconSize = AppSettings.get().iconSizePx();

} // class AppItemViewLite
