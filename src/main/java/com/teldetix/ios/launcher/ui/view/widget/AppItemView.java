/*
 * Draws a home-screen item on top of the lite view and adds one of two overlays: an edit-mode
 * remove circle or a red notification badge. NotificationListenerExt calls updateNotification,
 * which stores the count and asks for a redraw. onDraw then lets the superclass paint the
 * backdrop, label and icon before painting the overlay over them. Which overlay is drawn depends
 * on Home.launcher._inEditMode, read at draw time. The Builder lazily creates one view and wires
 * its tag, label, listeners and icon loading.
 */
package com.teldetix.ios.launcher.ui.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;

import androidx.core.content.ContextCompat;

import com.home.base.R;
import com.home.base.manager.BaseTypeface;
import com.home.base.util.Tasks;
import com.teldetix.ios.launcher.manager.AppManager;
import com.teldetix.ios.launcher.manager.IconPackManager;
import com.teldetix.ios.launcher.model.Item;
import com.teldetix.ios.launcher.service.NotificationListenerExt;
import com.teldetix.ios.launcher.ui.activity.Home;
import com.teldetix.ios.launcher.ui.manager.DialogManager;
import com.teldetix.ios.launcher.ui.manager.PopupManager;
import com.teldetix.ios.launcher.ui.util.HomeCallback;
import com.teldetix.ios.launcher.ui.util.drawable.FolderDrawable;
import com.teldetix.ios.launcher.util.AppSettings;
import com.teldetix.ios.launcher.util.Constant;
import com.teldetix.ios.launcher.util.Tool;

public class AppItemView extends AppItemViewLite implements NotificationListenerExt.NotificationCallback
{
	/**
	 * Last badge count received; zero hides the badge, and updateNotification forces it to zero
	 * while notification badges are switched off in settings.
	 */
	private int _notificationCount = 0;
	private final Paint _notifyTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint _notifyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public AppItemView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		_notifyTextPaint.setTypeface(BaseTypeface.getRegular());
		_notifyTextPaint.setColor(Color.WHITE);
		_notifyPaint.setColor(Color.RED);
	}

	public AppItemView(Context context)
	{
		this(context, null);
	}

	@Override
	public void updateNotification(Integer count)
	{
		_notificationCount = count;
		if (!AppSettings.get().notificationsBadge())
			_notificationCount = 0;
		// postInvalidate can be called from any thread, so this redraw request works wherever the
		// callback runs.
		postInvalidate();
	}

	@Override
	public void setIconSize(int size)
	{
		super.setIconSize(size);
		// Badge text scales with the icon: size 100 gives 22 px text, which in onDraw makes the
		// single-digit badge radius 15.4 px.
		_notifyTextPaint.setTextSize(size * 0.22f);
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		// The superclass draws the backdrop, label and icon first, so everything below is painted
		// over them.
		super.onDraw(canvas);

		if (Home.launcher != null && Home.launcher._inEditMode)
		{
			// Folders get no remove circle; any other tag, including one that is not an Item,
			// does.
			if (!(getTag() instanceof Item && ((Item)getTag()).getType() == Constant.ItemType.FOLDER))
			{
				// Example: icon 100 in a 140 px wide view gives r = 20, offs = 20 and pL =
				// max(28.8, 20) = 28.8, putting the circle near the icon's top-left corner; the
				// max keeps the circle inside the view when padding is small.
				final float r = getIconSize() / 5f;
				final float offs = (getWidth() - getIconSize()) / 2f;//light offset to make it to overflow the icon itself
				final float pL = Math.max(offs + r * 0.44f, r);
				final float pT = Math.max(getPaddingTB() + r * 0.44f, r);

				//draw circle (padding radius from left+top)
				uninstallPaint.setColor(ContextCompat.getColor(getContext(), R.color.white90));
				canvas.drawCircle(pL, pT, r, uninstallPaint);

				//draw horizontal minus ("-") in the circle, as a remove/uninstall button/action
				uninstallPaint.setColor(ContextCompat.getColor(getContext(), R.color.black50));
				// The minus bar is 1.04 r wide and 3.2 px tall, centred on the circle.
				canvas.drawRect(pL - 0.52f * r, pT - 1.6f, pL + 0.52f * r, pT + 1.6f, uninstallPaint);
			}
		}
		else if (_notificationCount > 0)
		{
			String notificationCount = _notificationCount + "";
			// One digit fits in a circle; from 10 upward the badge becomes a rounded pill that
			// widens with the number of digits.
			if (_notificationCount < 10)
			{
				final float radius = _notifyTextPaint.getTextSize() * 0.7f;
				// The circle centre aims at the icon's top-right corner, while min and max pull it
				// inward so the view's right and top edges never clip it.
				final float cx = Math.min(getWidth() - getPaddingLR(), getWidth() - radius);
				final float cy = Math.max(getPaddingTB(), radius);

				canvas.drawCircle(cx, cy, radius, _notifyPaint);
				// Subtracting half of (descent + ascent) places the digit's vertical middle on cy,
				// because ascent is negative.
				canvas.drawText(notificationCount, cx - _notifyTextPaint.measureText(notificationCount) * 0.5f, cy - (_notifyTextPaint.descent() + _notifyTextPaint.ascent()) / 2f, _notifyTextPaint); //center of text
			}
			else
			{
				final float textHeight = _notifyTextPaint.descent() - _notifyTextPaint.ascent();
				// pl is the horizontal inner padding, 0.6 of a zero's width; pt is 8% of the text
				// height and is added above and below.
				final float pl = _notifyTextPaint.measureText("0") * 0.6f;
				final float pt = 0.08f * textHeight;
				// The text is aimed to end half a zero's width past the icon's right side, capped
				// so the pill's right edge stays within the view width.
				float x = Math.min(getWidth() - getPaddingLR() - _notifyTextPaint.measureText(notificationCount) + _notifyTextPaint.measureText("0") / 2 - pl, getWidth() - _notifyTextPaint.measureText(notificationCount) - pl * 2f);
				// The pill is centred vertically on the icon's top edge but never placed above y =
				// 0.
				float y = Math.max(getPaddingTB() - textHeight / 2 - pt, 0);
				rectFNotify.set(x, y, x + _notifyTextPaint.measureText(notificationCount) + pl * 2f, y + textHeight + pt * 2f);
				// The corner radius of 0.76 text heights is larger than half the pill height (0.58
				// text heights).
				canvas.drawRoundRect(rectFNotify, textHeight * 0.76f, textHeight * 0.76f, _notifyPaint);
				canvas.drawText(notificationCount, x + pl, y - _notifyTextPaint.ascent() + pt, _notifyTextPaint); //center of text
			}
		}
	}// onDraw()

	/** let a folder icon enter|exit its edit mode together with the animation */

	@Override
	public void startAnimation(Animation animation)
	{
		super.startAnimation(animation);
		// Posted, so the folder drawable switches into edit mode after startAnimation has
		// returned; only folder icons react.
		post(() -> {
			if (getIcon() instanceof FolderDrawable)
			{
				((FolderDrawable) getIcon()).enterEditModeFD(this);
			}
		});
	}

	@Override
	public void clearAnimation()
	{
		super.clearAnimation();
		// The same deferral on exit, so a folder leaves edit mode once the animation has been
		// cleared.
		post(() -> {
			if (getIcon() instanceof FolderDrawable)
			{
				((FolderDrawable) getIcon()).exitEditModeFD(this);
			}
		});
	}


	// shared drawing objects: notification badge and uninstall icon in edit-mode
	private static final RectF rectFNotify = new RectF();
	/**
	 * Static, so one RectF and one Paint serve every instance; onDraw sets the paint colour again
	 * before each shape.
	 */
	private static final Paint uninstallPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public static class Builder extends AppItemViewLite.Builder
	{
		/**
		 * This builder's own lazily created view, separate from the base Builder's field;
		 * overriding getView makes every inherited builder method act on this AppItemView.
		 */
		private AppItemView _view;

		public Builder(Context context)
		{
			super(context);
		}

		@Override
		public AppItemView getView()
		{
			if (_view == null)
				_view = new AppItemView(context);
			return _view;
		}

		@Override
		public Builder setAppItem(Item item)
		{
			// When customIconPack() returns 1 and the item is the clock package from settings, the
			// view is replaced by an AppItemViewClock. Anything set on a view this builder created
			// earlier is left behind, so call setAppItem first.
			if (IconPackManager.customIconPack() == 1 && AppSettings.get().clockPackageName().equals(item.getPackageName()))
			{
				// Try to get real icon for Clock
				_view = new AppItemViewClock(context);
			}

			getView().setTag(item);
			getView().setLabel(item.getLabelIT());
			getView().setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					// In edit mode a tap opens the remove dialog; otherwise the launch animation
					// plays only when startApp reports success.
					if (Home.launcher._inEditMode)
					{
						DialogManager.removeItemDialog(Builder.this.getView().getContext(), item, Constant.PopupLocation.Home);
					}
					else if (Home.launcher.startApp(AppManager.get().findApp(item), Builder.this.getView()))
						Home.launcher.animationStartApp(Builder.this.getView());
				}
			});
			// The icon is set through Tasks.call, and postInvalidate then redraws the view from
			// whichever thread runs the task.
			Tasks.call(() -> {
				getView().setIcon(item.getIconIT());
				getView().postInvalidate();
			});
			return this;
		}

		@Override
		public Builder setShortcutItem(Item item)
		{
			getView().setTag(item);
			getView().setLabel(item.getLabelIT());

			getView().setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					if (Home.launcher._inEditMode)
					{
						DialogManager.removeItemDialog(Builder.this.getView().getContext(), item, Constant.PopupLocation.Home);
					}
					else if (Tool.startShortCut(Builder.this.getView().getContext(), Builder.this.getView(), item))
						Home.launcher.animationStartApp(Builder.this.getView());
				}
			});
			Tasks.call(() -> {
				getView().setIcon(item.getIconIT());
				getView().postInvalidate();
			});

			return this;
		}

		public Builder setFolderItem(Item item, HomeCallback homeCallback)
		{
			getView().setTag(item);
			getView().setLabel(item.getLabelIT());

			getView().setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					if (Home.launcher != null)
					{
						Home.launcher.binding.folderView.showFolder(item, Builder.this.getView(), homeCallback, false);
					}
				}
			});
			Tasks.call(() -> {
				AppItemView itemView = getView();
				// First shows the bitmap that updateIcon saved under the item's id, then replaces
				// it with the item's own icon.
				Drawable drawable = Tool.getIconFile(context, item.getId() + "");
				itemView.setIcon(drawable);
				itemView.postInvalidate();

				itemView.setIcon(item.getIconIT());
				itemView.postInvalidate();
			});

			return this;
		}

		public Builder withOnLongClick(Item item, HomeCallback homeCallback)
		{
			getView().setOnLongClickListener(new OnLongClickListener()
			{
				@Override
				public boolean onLongClick(View view)
				{
					// In edit mode a long press starts drag-and-drop and records this view as the
					// callback's last item. Otherwise it starts a drag and opens the item popup.
					// Returning true consumes the press.
					if (Home.launcher._inEditMode)
					{
						Home.launcher.binding.itemOptionView.startDragNDropOverlay(Builder.this.getView(), item);
						if (null != homeCallback)
							homeCallback.setLastItem(AppItemView.Builder.this.getView());
					}
					else
					{
						Home.launcher.postDrag(Builder.this.getView(), item, homeCallback);
						PopupManager.popupItem(Home.launcher, Builder.this.getView(), item, Constant.PopupLocation.Home, true);
					}
					return true;
				}
			});
			return this;
		}

		public Builder initRound(int color, int rSize)
		{
			getView().initRound(color, rSize);
			return this;
		}
	}
}
