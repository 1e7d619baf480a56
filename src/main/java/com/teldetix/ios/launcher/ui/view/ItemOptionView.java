/*
 * A FrameLayout overlay that runs drag and drop for launcher items and keeps the screen's inset
 * values in AppSettings. startDragNDropOverlay turns the dragged view into a bitmap and asks each
 * registered DragDropListener, through onStart, whether it takes part. While a drag is active,
 * touches are intercepted: moves send onStartDrag once past a threshold, then onMove, onEnter and
 * onExit, and ACTION_UP or ACTION_CANCEL ends with onDrop and onEnd. dispatchDraw paints the
 * bitmap centred on the finger, and the two animation methods fly that bitmap to its drop position
 * or into a folder slot.
 */
package com.teldetix.ios.launcher.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Insets;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import com.home.base.BaseApplication;
import com.home.base.util.Log;
import com.home.base.util.Tasks;
import com.teldetix.ios.launcher.model.Item;
import com.teldetix.ios.launcher.test.ImageViewExt;
import com.teldetix.ios.launcher.ui.activity.Home;
import com.teldetix.ios.launcher.ui.util.DragDropListener;
import com.teldetix.ios.launcher.ui.util.UITool;
import com.teldetix.ios.launcher.ui.view.widget.AppItemView;
import com.teldetix.ios.launcher.ui.view.widget.CellContainer;
import com.teldetix.ios.launcher.ui.view.widget.WidgetContainer;
import com.teldetix.ios.launcher.util.AppSettings;
import com.teldetix.ios.launcher.util.Constant;

import java.util.HashMap;
import java.util.Map;

public final class ItemOptionView extends FrameLayout {

	/**
	 * Per-target drag state: previousOutside starts true so the first move inside a target fires
	 * onEnter, and shouldIgnore holds the negation of that target's onStart result.
	 */
	public final static class DragFlag {

		private boolean _previousOutside;
		private boolean _shouldIgnore;


		public boolean getPreviousOutside() {
			return _previousOutside;
		}

		public void setPreviousOutside(boolean value) {
			_previousOutside = value;
		}

		public boolean getShouldIgnore() {
			return _shouldIgnore;
		}

		public void setShouldIgnore(boolean value) {
			_shouldIgnore = value;
		}




		public DragFlag() {
			_previousOutside = true;
			_shouldIgnore = false;
		}
	}


	private final Paint paintDragging;


	/**
	 * True from startDragNDropOverlay until the drag finishes or is cancelled; it gates touch
	 * interception, move and drop dispatch, and drawing the bitmap.
	 */
	public boolean _dragging;
	private Bitmap _dragBitmap;
	private boolean _dragExceedThreshold;
	/**
	 * Compared per axis with the distance from the drag start, e.g. start (100,100) and finger at
	 * (115,121): the y distance 21 exceeds 20, so the drag counts as started.
	 */
	private final float DRAG_THRESHOLD = 20;
	private Item _dragItem;

	/**
	 * Targets are called in HashMap order, which is unspecified; cancelAllDragNDrop empties this
	 * map, so targets must register again after that.
	 */
	private HashMap<DragDropListener, DragFlag> _registeredDropTargetEntries = new HashMap<>();

	/**
	 * Reused buffer so isViewContains allocates nothing on each move.
	 */
	private int[] _tempArrayOfInt2 = new int[2];



	public ItemOptionView(Context context, AttributeSet attrs) {
		super(context, attrs);

		paintDragging = new Paint(Paint.ANTI_ALIAS_FLAG);
		paintDragging.setFilterBitmap(true);
	}


	public final boolean getDragging() {
		return _dragging;
	}

	/**
	 * Updated by onInterceptTouchEvent even while not dragging, so a drag started from a long
	 * press begins at the last touch point.
	 */
	public PointF _dragLocation = new PointF();

	public final PointF getDragLocation() {
		return _dragLocation;
	}

	public final boolean getDragExceedThreshold() {
		return _dragExceedThreshold;
	}

	public final Item getDragItem() {
		return _dragItem;
	}

	public Bitmap getDragBitmap() {
		return _dragBitmap;
	}


	private PointF _dragLocationStart = new PointF();

	/**
	 * For an AppItemView the icon is scaled to the icon size, falling back to the item's own icon
	 * if that fails; for a WidgetContainer the drawing cache is copied. Any other view leaves the
	 * bitmap null, and the drag then runs without an overlay image.
	 */
	public void startDragNDropOverlay(View v, Item item) {
		_dragBitmap = null;

		if (v instanceof AppItemView) {
			final int iconSize = ((AppItemView)v).getIconSize();
			try {
				_dragBitmap = Bitmap.createScaledBitmap(UITool.drawableToBitmap(((AppItemView) v).getIconAIV()), iconSize, iconSize, true);
			} catch (Exception e) {
				Log.e("startDragNDropOverlay 0 " + e.getMessage());
				try {
					_dragBitmap = Bitmap.createScaledBitmap(UITool.drawableToBitmap(item.getIconIT()), iconSize, iconSize, true);
				} catch (Exception e1) {
					Log.e("startDragNDropOverlay 1 " + e1.getMessage());
				}
			}
		} else if (v instanceof WidgetContainer) {
			final View widgetContentView = ((WidgetContainer) v).widgetContentView;
			widgetContentView.setDrawingCacheEnabled(true);
			final Bitmap bitmap = widgetContentView.getDrawingCache();
			// The cache is copied because disabling the drawing cache on the next step may release
			// it.
			if (bitmap != null && !bitmap.isRecycled())
				_dragBitmap = Bitmap.createBitmap(bitmap);
			widgetContentView.setDrawingCacheEnabled(false);
		}

		_dragging = true;
		_dragExceedThreshold = false;
		_dragItem = item;
		_dragLocationStart.set(_dragLocation);

		for (Map.Entry<DragDropListener, DragFlag> entry : _registeredDropTargetEntries.entrySet()) {
			convertPoint(entry.getKey().getView());
			// A target that returns false from onStart is marked ignored and gets no onStartDrag,
			// onMove, onEnter, onExit or onDrop, only onEnd.
			entry.getValue().setShouldIgnore(!entry.getKey().onStart(_dragLocationConverted, isViewContains(entry.getKey().getView(), (int) _dragLocation.x, (int) _dragLocation.y)));
		}


		// Starts the dispatchDraw cycle that paints the bitmap.
		invalidate();
	}

	@Override
	protected void onDetachedFromWindow() {
		cancelAllDragNDrop();
		super.onDetachedFromWindow();
	}

	public void cancelAllDragNDrop() {
		_dragging = false;

		_dragItem = null;
		_dragBitmap = null;

		// Dropping every target here means no callbacks reach them until they register again.
		_registeredDropTargetEntries.clear();
	}

	public final void registerDropTarget(DragDropListener target) {
		// Registering an existing target again replaces its flag with a fresh one.
		_registeredDropTargetEntries.put(target, new DragFlag());
	}


	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev != null) {
			// Handles ACTION_UP here as well, so the drag ends even if the gesture never reaches
			// onTouchEvent.
			if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
				if (_dragging) {
					handleDragFinished();
				}
			}
		}

		// Intercepting while dragging sends the rest of the gesture to onTouchEvent instead of to
		// child views.
		if (_dragging) {
			return true;
		}

		if (ev != null) {
			_dragLocation.set(ev.getX(), ev.getY());
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event != null && _dragging) {
			_dragLocation.set(event.getX(), event.getY());

			switch (event.getActionMasked()) {
				case MotionEvent.ACTION_UP: {
					handleDragFinished();
					break;
				}
				case MotionEvent.ACTION_MOVE: {
					handleMovement();
					break;
				}
				// Marking every target ignored before finishing means a cancel delivers onEnd
				// only, never onDrop.
				case MotionEvent.ACTION_CANCEL: {
					for (DragFlag flag : _registeredDropTargetEntries.values()) {
						flag.setShouldIgnore(true);
					}
					handleDragFinished();
					break;
				}
			}

			// After UP or CANCEL, _dragging is false, so the event falls through to the default
			// handling.
			if (_dragging) {
				return true;
			}
		}

		return super.onTouchEvent(event);
	}



	/**
	 * The flag is cleared first. Every non-ignored target containing the finger gets onDrop, so
	 * overlapping targets can each receive it. onEnd then goes to all targets, ignored ones
	 * included, and any folder preview on the desktop or dock is cancelled.
	 */
	private void handleDragFinished() {
		_dragging = false;

		// 確認是否有放掉
		for (Map.Entry<DragDropListener, DragFlag> entry : _registeredDropTargetEntries.entrySet()) {
			if (!entry.getValue().getShouldIgnore()) { // !onStart
				if (isViewContains(entry.getKey().getView(), (int) _dragLocation.x, (int) _dragLocation.y)) {
					convertPoint(entry.getKey().getView());
					entry.getKey().onDrop(_dragLocationConverted, _dragItem);
				}
			}
		}


		// 發出Ending通知
		for (Map.Entry<DragDropListener, DragFlag> entry : _registeredDropTargetEntries.entrySet()) {
			entry.getKey().onEnd();
		}


		if (Home.launcher != null) {
			Home.launcher.binding.desktop.cancelFolderPreview();
			Home.launcher.binding.dock.cancelFolderPreview();
		}
	}



	/**
	 * A single scratch point overwritten by convertPoint for each target; listeners get this same
	 * instance, so they must copy it if they keep it.
	 */
	private PointF _dragLocationConverted = new PointF();

	private void handleMovement() {
		if (!_dragExceedThreshold) {
			if (Math.abs(_dragLocationStart.x - _dragLocation.x) > DRAG_THRESHOLD || Math.abs(_dragLocationStart.y - _dragLocation.y) > DRAG_THRESHOLD) {
				_dragExceedThreshold = true;

				// onStartDrag fires once per drag, on the first move past the threshold.
				for (Map.Entry<DragDropListener, DragFlag> entry : _registeredDropTargetEntries.entrySet()) {
					if (!entry.getValue().getShouldIgnore()) { // !onStart
						convertPoint(entry.getKey().getView());
						entry.getKey().onStartDrag(_dragLocationConverted);
					}
				}

			}
		}

		for (Map.Entry<DragDropListener, DragFlag> entry : _registeredDropTargetEntries.entrySet()) {
			DragDropListener dropTarget = entry.getKey();

			if (!entry.getValue().getShouldIgnore()) { // !onStart
				convertPoint(entry.getKey().getView());

				if (isViewContains(entry.getKey().getView(), (int) _dragLocation.x, (int) _dragLocation.y)) {
					dropTarget.onMove(_dragLocationConverted);

					// On the first move inside a target, onMove runs before onEnter.
					if (entry.getValue().getPreviousOutside()) {
						entry.getValue().setPreviousOutside(false);
						entry.getKey().onEnter(_dragLocationConverted);
					}
				} else {
					// onExit fires only on the move that crosses from inside to outside, not on
					// every outside move.
					if (!entry.getValue().getPreviousOutside()) {
						entry.getValue().setPreviousOutside(true);
						entry.getKey().onExit(_dragLocationConverted);
					}
				}
			}
		}
	}



	// 將座標轉換為各Layout的本地座標
	public void convertPoint(View view) {
		// Adds the overlay's screen offset minus the target's screen offset to the touch point,
		// e.g. overlay at (0,0), target at (0,200) and touch at (50,260) give (50,60).
		int[] wLoc = new int[2];
		int[] rLoc = new int[2];

		this.getLocationOnScreen(wLoc);
		view.getLocationOnScreen(rLoc);


		_dragLocationConverted.set(wLoc[0] - rLoc[0] + _dragLocation.x,
				wLoc[1] - rLoc[1] + _dragLocation.y);
	}

	private boolean isViewContains(View view, int rx, int ry) {
		view.getLocationOnScreen(_tempArrayOfInt2);

		int x = _tempArrayOfInt2[0];
		int y = _tempArrayOfInt2[1];

		int w = view.getWidth();
		int h = view.getHeight();
		// Both edges are inclusive, so a point on the right or bottom border counts as inside.
		return rx >= x && rx <= x + w && ry >= y && ry <= y + h;
	}



	@Override
	public WindowInsets onApplyWindowInsets(WindowInsets insets) {
		// On R and above the status and navigation bar insets are used; on Q the stable insets are
		// kept unless zero, then the system-window ones are used; older versions always use the
		// system-window insets.
		int insetTop = insets.getStableInsetTop();
		int insetBottom = insets.getStableInsetBottom();

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			final Insets i = insets.getInsets(WindowInsets.Type.statusBars());
			insetTop = i.top;
			insetBottom = insets.getInsets(WindowInsets.Type.navigationBars()).bottom;
		} else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
			if (insetTop == 0) {
				insetTop = insets.getSystemWindowInsetTop();
			}

			if (insetBottom == 0) {
				insetBottom = insets.getSystemWindowInsetBottom();
			}
		} else {
			insetTop = insets.getSystemWindowInsetTop();
			insetBottom = insets.getSystemWindowInsetBottom();
		}

		AppSettings.get().setInsetTop(insetTop);
		AppSettings.get().setInsetBottom(insetBottom);

		if (Home.launcher != null) {
			Home.launcher.initInset();
		}

		// A cutout touching the left edge sets the left inset to its right side; one ending at the
		// real screen width sets the right inset, e.g. width 1080 and a cutout from 980 to 1080
		// give a right inset of 100.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && insets.getDisplayCutout() != null) {
			for (Rect insetRect : insets.getDisplayCutout().getBoundingRects()) {
				if (insetRect.left <= 0) {
					AppSettings.get().setInsetLeft(insetRect.right);
				} else if (insetRect.right == BaseApplication.get().getWidthPixelsReal()) {
					AppSettings.get().setInsetRight(BaseApplication.get().getWidthPixelsReal() - insetRect.left);
				}
			}
		}

		return super.onApplyWindowInsets(insets);
	}


	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);

		if (canvas != null) {
			if (getDragBitmap() != null) {
				// The point (-1,-1) is treated as meaning no drag location.
				if (!_dragLocation.equals(-1.0f, -1.0f)) {
					if (_dragging) {
						float x = _dragLocation.x;
						float y = _dragLocation.y;
						canvas.save();
						canvas.translate(x - getDragBitmap().getWidth() / 2f, y - getDragBitmap().getHeight() / 2f);
						canvas.drawBitmap(getDragBitmap(), 0, 0, paintDragging);
						canvas.restore();

						// Invalidating from within the draw keeps frames coming while dragging, so
						// the bitmap follows the finger.
						invalidate();
					}
				}
			}
		}
	}




	/**
	 * A temporary image of the bitmap, centred on the finger, slides to endX and endY; at the end
	 * the given view is made fully opaque and the image is removed. Without a bitmap the view is
	 * only made opaque.
	 */
	public void animationDrop(final View view, float endX, float endY) {
		if (Home.launcher == null)
			return;

		if (getDragBitmap() == null) {
			view.setAlpha(1f);
			return;
		}


		final ImageViewExt imageView = new ImageViewExt(getContext());
		addView(imageView, new FrameLayout.LayoutParams(getDragBitmap().getWidth(), getDragBitmap().getHeight()));
		imageView.setImageBitmap(getDragBitmap());
		imageView.setX(_dragLocation.x - getDragBitmap().getWidth() / 2f);
		imageView.setY(_dragLocation.y - getDragBitmap().getHeight() / 2f);

		imageView.animate().x(endX).y(endY).setListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);

				view.setAlpha(1f);
				imageView.setVisibility(View.GONE);
				removeView(imageView);
			}
		}).start();
	}




	/**
	 * Shrinks the dragged bitmap into the tiny-icon slot that toItem occupies inside the folder
	 * icon, then refreshes the folder's icon. Without a bitmap only the refresh happens.
	 */
	public void animationDropToFolder(final Item folderFirstItem, final Item toItem, final CellContainer parent, final View v) {
		if (Home.launcher == null)
			return;

		if (getDragBitmap() == null) {
			final View child = parent.coordinateToChildView(new Point(folderFirstItem.getX(), folderFirstItem.getY()));
			if (child instanceof AppItemView) {
				final AppItemView view = (AppItemView) child;
				Tasks.call(() -> view.updateIcon());
			}

			return;
		}



		final int[] point = new int[2];
		parent.getLocationInWindow(point);

		float targetX;
		float targetY;
		float scale = 0.2f;

		// Dock folders use the dock paddings; other locations use the desktop paddings.
		boolean desktopOrDock = folderFirstItem.getLocation() == Constant.ItemLocation.Dock;

		// Each slot column adds tiny size plus padding, e.g. tiny 40 and padding 4 put column 1 at
		// 44 pixels past column 0.
		targetX = point[0] + v.getX() + (desktopOrDock ? AppSettings.get().paddingLRDock() : AppSettings.get().paddingLRDesktop()) +
				AppSettings.get().folderIconPaddingLarge() + (AppSettings.get().folderIconSizeTiny() + AppSettings.get().folderIconPadding()) * toItem.getX();

		targetY = point[1] + v.getY() + (desktopOrDock ? AppSettings.get().paddingTBDock() : AppSettings.get().paddingTBDesktop()) +
				AppSettings.get().folderIconPaddingLarge() + (AppSettings.get().folderIconSizeTiny() + AppSettings.get().folderIconPadding()) * toItem.getY();

		try {
			// Scales the bitmap width down to the tiny icon size, e.g. 40 over 160 gives 0.25; if
			// this throws, the default 0.2 is kept.
			scale = (float) AppSettings.get().folderIconSizeTiny() / getDragBitmap().getWidth();
		} catch (Exception e) {
			Log.e("animationDropToFolder", e);
		}



		final ImageViewExt imageView = new ImageViewExt(getContext());
		addView(imageView, new FrameLayout.LayoutParams(getDragBitmap().getWidth(), getDragBitmap().getHeight()));
		imageView.setImageBitmap(getDragBitmap());
		imageView.setX(_dragLocation.x - getDragBitmap().getWidth() / 2f);
		imageView.setY(_dragLocation.y - getDragBitmap().getHeight() / 2f);
		// A top-left pivot keeps the image's corner on targetX and targetY while it shrinks.
		imageView.setPivotX(0f);
		imageView.setPivotY(0f);

		final float finalScale = scale;
		imageView.animate().x(targetX).y(targetY).scaleX(finalScale).scaleY(finalScale).setListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);

				final View child = parent.coordinateToChildView(new Point(folderFirstItem.getX(), folderFirstItem.getY()));
				if (child instanceof AppItemView) {
					final AppItemView view = (AppItemView) child;
					// The image is removed only in a post issued after updateIcon returns, so it
					// covers the slot until the icon has been refreshed.
					Tasks.call(() -> {
						view.updateIcon();

						post(() -> {
							imageView.setVisibility(View.GONE);
							removeView(imageView);
						});
					});
				} else {
					imageView.setVisibility(View.GONE);
					removeView(imageView);
				}
			}
		}).start();
	}

}
