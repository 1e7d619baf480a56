/*
 * Keeps a single-row grid of app, shortcut and folder icons in step with the item database and the
 * installed apps. initDock fills the grid: it may seed default apps on first launch, prunes stored
 * items whose apps are gone, then adds the views on the UI thread. The removal handlers drop icons
 * for removed apps and turn any folder left with one child into a plain icon in the same cell.
 * During a drag, moveDrag tracks the hovered cell, while setLastItem, consumeLastItem and
 * revertLastItem hold the lifted item until the drop is either accepted or undone.
 */
package com.teldetix.ios.launcher.ui.view;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Point;
import android.graphics.PointF;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import com.home.base.BaseApplication;
import com.home.base.util.Log;
import com.home.base.util.Tasks;
import com.teldetix.ios.launcher.manager.AppManager;
import com.teldetix.ios.launcher.manager.DatabaseManager;
import com.teldetix.ios.launcher.model.App;
import com.teldetix.ios.launcher.model.Item;
import com.teldetix.ios.launcher.model.ItemExt;
import com.teldetix.ios.launcher.ui.activity.Home;
import com.teldetix.ios.launcher.ui.util.HomeCallback;
import com.teldetix.ios.launcher.ui.util.ItemViewFactory;
import com.teldetix.ios.launcher.ui.view.widget.AppItemView;
import com.teldetix.ios.launcher.ui.view.widget.CellContainer;
import com.teldetix.ios.launcher.util.AppSettings;
import com.teldetix.ios.launcher.util.Constant.ItemLocation;
import com.teldetix.ios.launcher.util.Constant.ItemState;
import com.teldetix.ios.launcher.util.Constant.ItemType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * addItem, addItemDrop and addItemInit accept only 1x1 items, so a folder or app never spans more
 * than one dock cell through them.
 */
public final class Dock extends CellContainer implements HomeCallback {
	/**
	 * Cell hovered on the previous moveDrag call; cancelFolderPreview reads it to clear the folder
	 * highlight left there.
	 */
	private final Point _previousDragPoint = new Point();

	/**
	 * Item whose view setLastItem detached at drag start; null when nothing is pending, and
	 * cleared by consumeLastItem or revertLastItem.
	 */
	private Item _previousItem;

    /**
     * Scratch output that processDragItem overwrites on each moveDrag; it starts at (-1,-1).
     */
    @SuppressWarnings("FieldCanBeLocal")
	private final Point _coordinate = new Point(-1, -1);

	public Dock(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

    /**
     * Height of one dock cell is the icon size plus the dock's top and bottom padding, so a 48px
     * icon with 8px padding gives 64px.
     */
    @Override
    public int getCellHeight() {
        return AppSettings.get().iconSizePx() + AppSettings.get().paddingTBDock() * 2;
    }

    /**
     * Rebuilds the dock from scratch; callback may be null, and when set it runs on the UI thread
     * only after all surviving item views have been attached.
     */
    public void initDock(final Runnable callback) {
	    Log.v("initDock. size allApps " + AppManager.get().getAllApps().size());
        // One row of dockColumnCount cells, and seeded items all go into row 0.
        setGridSize(AppSettings.get().dockColumnCount(), 1);

        // Home.launcher may be null, so both listeners check it before switching edit mode.
        setOnClickListener(view -> {
            if (Home.launcher != null) {
                Home.launcher.exitEditMode();
            }
        });

        // Returning true consumes the long press so no click is delivered after it.
        setOnLongClickListener(view -> {
            if (Home.launcher != null) {
                Home.launcher.enterEditMode();
            }
            return true;
        });

        // Clearing first keeps a repeated initDock call from stacking new views on top of the old
        // ones.
        removeAllViews();
        // The database and package work runs inside Tasks.call, while every view change is
        // deferred to post() below so it happens on the UI thread.
        Tasks.call(() -> {
            // On first launch only, fills slots from left to right with installed apps whose
            // package is in the default list.
            if (AppSettings.get().appFirstLaunch()) {
                final long timeFirstDock = System.currentTimeMillis();

                final List<String> packages = getPackagesDefault();
                int nIndexItem = 0;
                // Iterates a copy of the app list, so slot order follows this list rather than the
                // default package order, and two apps sharing a package each take a slot; with 4
                // columns and 6 matches, only the first 4 are saved, at x 0 to 3.
                for (final App app : new ArrayList<>(AppManager.get().getAllApps())) {
                    if (nIndexItem >= AppSettings.get().dockColumnCount()) {
                        break;
                    }

                    if (packages.contains(app.getPackageName())) {
                        final Item item = Item.newAppItem(app, false);
                        item.setX(nIndexItem);
                        item.setY(0);
                        item.setSpanX(1);
                        item.setSpanY(1);
                        item.setPage(0);
                        item.setLocation(ItemLocation.Dock);
                        item.setState(ItemState.Visible);
                        // Saved here; the views come only from the getDock read below, not from
                        // this loop.
                        DatabaseManager.get().saveItem(item);
                        nIndexItem++;
                    }
                }

                Log.v("timeFirstDock " + (System.currentTimeMillis() - timeFirstDock));
            }

            // Each stored item is checked against the installed apps, and stale entries are
            // deleted from the database and never get a view.
            ArrayList<Item> items = DatabaseManager.get().getDock();
            final ArrayList<ItemExt> itemsExt = new ArrayList<>();
            for (Item item : items) {
                boolean needBreak = false;
                // APP items are looked up by the whole item, and a miss deletes the record.
                if (item.getType() == ItemType.APP) {
                    if (AppManager.get().findApp(item) == null) {
                        // Remove
                        DatabaseManager.get().deleteItem(item, false);
                        needBreak = true;
                    }
                } else if (item.getType() == ItemType.SHORTCUT) {
                    // A shortcut is deleted only when its package is nonempty and not installed,
                    // so a shortcut with an empty package name is kept.
                    if (AppManager.get().findApp(item.getPackageName()) == null && !item.getPackageName().isEmpty()) {
                        // Remove
                        DatabaseManager.get().deleteItem(item.getPackageName());
                        needBreak = true;
                    }
                } else if (item.getType() == ItemType.FOLDER) {
                    // Folder children are pruned by the same rules, removed through the iterator
                    // so the list can shrink while it is walked.
                    Iterator<Item> iterator = item.getChildItems().iterator();
                    while (iterator.hasNext()) {
                        Item itemChild = iterator.next();
                        if (itemChild.getType() == ItemType.APP) {
                            if (AppManager.get().findApp(itemChild) == null) {
                                // Remove
                                DatabaseManager.get().deleteItem(itemChild, false);
                                iterator.remove();
                            }
                        } else if (itemChild.getType() == ItemType.SHORTCUT) {
                            if (AppManager.get().findApp(itemChild.getPackageName()) == null && !itemChild.getPackageName().isEmpty()) {
                                // Remove
                                DatabaseManager.get().deleteItem(itemChild.getPackageName());
                                iterator.remove();
                            }
                        }
                    }

                    // A folder left with zero or one child is deleted; a lone survivor takes over
                    // the folder's cell, page and location and is saved as a standalone item.
                    if (item.getChildItems().size() <= 1) {
                        DatabaseManager.get().deleteItem(item, true);

                        if (item.getChildItems().size() == 1) {
                            Item child = item.getChildItems().get(0);
                            child.setX(item.getX());
                            child.setY(item.getY());
                            child.setLocation(item.getLocation());
                            child.setState(ItemState.Visible);
                            child.setPage(item.getPage());
                            // The child's view is queued here, and needBreak keeps the deleted
                            // folder itself from being queued as well.
                            itemsExt.add(new ItemExt(child, ItemViewFactory.getItemView(getContext(), this, child, false)));
                            DatabaseManager.get().saveItem(child);
                        }

                        needBreak = true;
                    } else {
                        // Two or more children remain, so the folder stays and its children are
                        // rearranged.
                        item.autoArrange();
                    }
                }
                // needBreak is true whenever the item was deleted or replaced by its child.
                if (!needBreak) {
                    itemsExt.add(new ItemExt(item, ItemViewFactory.getItemView(getContext(), this, item, false)));
                }
            }

            // Views are attached in stored order; an item that is not 1x1 or whose cell is already
            // taken is deleted from the database instead, so if two items are stored at x 2, the
            // later one in the list is removed.
            post(() -> {
                for (ItemExt de: itemsExt) {
                    if (!addItemInit(de)) {
                        // Remove item from Dock
                        DatabaseManager.get().deleteItem(de.getItem(), true);
                    }
                }

                // The callback fires even when no items were added.
                if (callback != null) {
                    callback.run();
                }
            });
        });
    }

    /**
     * Builds the default package list from the first activity resolved for dial, camera, settings,
     * gallery and alarm intents, plus two fixed package names. An intent with no handler adds
     * nothing, so the list can be shorter than seven.
     */
    private ArrayList<String> getPackagesDefault() {
	    final long timePackagesDefault = System.currentTimeMillis();

        final ArrayList<String> packages = new ArrayList<>();

        // The tel URI only serves to match dialer activities, and just the first resolved package
        // is taken.
        final Intent intentDial = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", "+15555550100", null));
        List<ResolveInfo> resolveInfos = BaseApplication.get().getPackageManager().queryIntentActivities(intentDial, 0);
        if (!resolveInfos.isEmpty()) {
            packages.add(resolveInfos.get(0).activityInfo.packageName);
        }

        packages.add("com.android.chrome");

        packages.add("com.android.vending");

        final Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // One result list is reused for every intent, so it is cleared before each query's results
        // are copied in.
        resolveInfos.clear();
        resolveInfos.addAll(BaseApplication.get().getPackageManager().queryIntentActivities(intentCamera, 0));
        if (!resolveInfos.isEmpty()) {
            packages.add(resolveInfos.get(0).activityInfo.packageName);
        }

        final Intent intentSettings = new Intent(android.provider.Settings.ACTION_SETTINGS);
        resolveInfos.clear();
        resolveInfos.addAll(BaseApplication.get().getPackageManager().queryIntentActivities(intentSettings, 0));
        if (!resolveInfos.isEmpty()) {
            packages.add(resolveInfos.get(0).activityInfo.packageName);
        }

        final Intent intentGallery = new Intent(Intent.ACTION_VIEW, Uri.parse("content://media/internal/images/media"));
        resolveInfos.clear();
        resolveInfos.addAll(BaseApplication.get().getPackageManager().queryIntentActivities(intentGallery, 0));
        if (!resolveInfos.isEmpty()) {
            packages.add(resolveInfos.get(0).activityInfo.packageName);
        }

        // Action string for setting an alarm, used here to find the clock app.
        final Intent intentClock = new Intent("android.intent.action.SET_ALARM");
        resolveInfos.clear();
        resolveInfos.addAll(BaseApplication.get().getPackageManager().queryIntentActivities(intentClock, 0));
        if (!resolveInfos.isEmpty()) {
            packages.add(resolveInfos.get(0).activityInfo.packageName);

            // Building this list also stores the resolved clock package in settings as a side
            // effect.
            AppSettings.get().clockPackageName(resolveInfos.get(0).activityInfo.packageName);
        }

        Log.v("timePackagesDefault " + (System.currentTimeMillis() - timePackagesDefault));

        return packages;
    }

    /**
     * Used by initDock to place a view at the item's stored cell without animation. It returns
     * false for spans other than 1x1 or for an occupied cell, and the caller then deletes the
     * item.
     */
    private boolean addItemInit(ItemExt ext) {
        Item itemAdd = ext.getItem();
		View view = ext.getView();
		
		if (itemAdd.getSpanX() != 1 || itemAdd.getSpanY() != 1) 
			return false;
		if(checkOccupied(new Point(itemAdd.getX(), itemAdd.getY()), itemAdd.getSpanX(), itemAdd.getSpanY()))
			return false;
		
		addView(view, itemAdd.getX(), itemAdd.getY(), itemAdd.getSpanX(), itemAdd.getSpanY());
		return true;
	}
    
    @Override
    public synchronized void appRemoved(final String packageName) {
        for (View view : getAllCells()) {
            if (!(view instanceof AppItemView)) {
                continue; 
            }
            
            // Only views tagged with an Item are dock items, and others are skipped.
            if (!(view.getTag() instanceof Item)) {
                continue;
            }
            
            Item item = (Item) view.getTag();            
            if (item.getType() != ItemType.FOLDER) {
        		if (item.getPackageName().equals(packageName)) {
                    removeView(view, true, null);
                    continue;
        		}
        	} else {
        		if (item.getChildItems() == null) {
                    continue;
                }
        		
        		// All children with the package are removed, not just the first.
        		boolean isRemoved = false;
                Iterator<Item> iterator = item.getChildItems().iterator();
                while (iterator.hasNext()) {
                    if (iterator.next().getPackageName().equals(packageName)) {
                    	iterator.remove();
                    	isRemoved = true;
                    }
                }
                
                // There are three outcomes: two or more children left keeps the folder and redraws
                // its icon, none left deletes it, and one left turns the child into a plain icon
                // in the folder's cell.
                if (isRemoved) {
                	if (item.getChildItems().size() > 1) {
                		item.autoArrange();
        				
        				AppItemView appItemView = (AppItemView)view;
        				appItemView.setIcon(item.getIconIT());
        				appItemView.invalidate();
        				
        				// The folder's new child list is saved asynchronously after the icon is
        				// redrawn.
        				DatabaseManager.get().saveItemAsync(item);
                	} else if (item.getChildItems().isEmpty()){
                        DatabaseManager.get().deleteItem(item, false);
                        removeView(view);
                	} else {
                		Item child = item.getChildItems().get(0);
        				DatabaseManager.get().deleteItem(item, false);
        				
        				// The folder view is removed before addItem, because addItem refuses a
        				// cell that checkOccupied reports as taken and the folder still sits in
        				// that cell.
        				removeView(view);
        				
        				// The child inherits the folder's x and y but is forced to page 0 and the
        				// dock location.
        				child.setPage(0);
        		        child.setX(item.getX());
        		        child.setY(item.getY());
        		        child.setLocation(ItemLocation.Dock);
        		        child.setState(ItemState.Visible);
        		        addItem(child);
        		        
        		        DatabaseManager.get().saveItemAsync(child);
                	}
        		}
        	}
        }
    }

    @Override
    public void appRemoved(App app) {
        for (View view : getAllCells()) {
            if (!(view instanceof AppItemView)) {
                continue; 
            }
            
            if (!(view.getTag() instanceof Item)) {
                continue;
            }
            
            Item item = (Item) view.getTag();            
            if (item.getType() == ItemType.APP) {    
	        	if (item.getPackageName().equals(app.getPackageName()) &&
	        			item.getClassName().equals(app.getClassName())) {
	        		removeView(view, true, null);
	        		continue;
	        	}
        	} else if (item.getType() == ItemType.FOLDER) {
        		if (item.getChildItems() == null) {
                    continue;
                }
        		
        		boolean isRemoved = false;
                Iterator<Item> iterator = item.getChildItems().iterator();
                while (iterator.hasNext()) {
                	Item appItem = iterator.next();
                	
                	if (appItem.getType() != ItemType.APP) {
        				continue;
                	}
                	
                    if (appItem.getPackageName().equals(app.getPackageName()) &&
                			appItem.getClassName().equals(app.getClassName())) {
                        iterator.remove();
                        
                        isRemoved = true;
                    }
                }
                
                // Folders are handled with the same three outcomes as in the package-based
                // appRemoved.
                if (isRemoved) {
                	if (item.getChildItems().size() > 1) {
                		item.autoArrange();

        				AppItemView appItemView = (AppItemView)view;
        				appItemView.setIcon(item.getIconIT());
        				appItemView.invalidate();

        				DatabaseManager.get().saveItemAsync(item);
                	} else if (item.getChildItems().isEmpty()) {
                        DatabaseManager.get().deleteItem(item, false);
                        removeView(view);
                	} else {
                		Item child = item.getChildItems().get(0);
        				DatabaseManager.get().deleteItem(item, false);
        				
        				removeView(view);
        				
        				child.setPage(0);
        		        child.setX(item.getX());
        		        child.setY(item.getY());
        		        child.setLocation(ItemLocation.Dock);
        		        child.setState(ItemState.Visible);
        		        addItem(child);
        		        
        		        DatabaseManager.get().saveItemAsync(child);
                	}
        		}
        	}
        }
    }
    
    /**
     * Takes a given item, compared with equals, out of any dock folder that holds it and applies
     * the same folder outcomes as appRemoved. The remaining children are rearranged only when the
     * autoArrangeRemove setting is on.
     */
    public synchronized void removeItemInFolder(Item item) {
        for (View view : getAllCells()) {
            if (!(view instanceof AppItemView)) {
                continue; 
            }
            
            if (!(view.getTag() instanceof Item)) {
                continue;
            }
            
            Item item_T = (Item) view.getTag();            
            if (item_T.getType() != ItemType.FOLDER) {
        		continue;
        	} else {
        		if (item_T.getChildItems() == null) {
                    continue;
                }
        		
        		boolean isRemoved = false;
                Iterator<Item> iterator = item_T.getChildItems().iterator();
                while (iterator.hasNext()) {
                    if (iterator.next().equals(item)) {
                    	iterator.remove();
                    	isRemoved = true;
                    }
                }
                
                if (isRemoved) {
                	if (item_T.getChildItems().size() > 1) {
                        if (AppSettings.get().autoArrangeRemove()) {
                            item_T.autoArrange();
                        }

        				// The icon is reset from getIconIT on the updated folder and redrawn.
        				AppItemView appItemView = (AppItemView)view;
        				appItemView.setIcon(item_T.getIconIT());
        				appItemView.invalidate();
                	} else if (item_T.getChildItems().isEmpty()){
                        DatabaseManager.get().deleteItem(item_T, false);
                        removeView(view);
                	} else {
                		Item child = item_T.getChildItems().get(0);
        				DatabaseManager.get().deleteItem(item_T, false);
        				
        				removeView(view);
        				
        				child.setPage(0);
        		        child.setX(item_T.getX());
        		        child.setY(item_T.getY());
        		        child.setLocation(ItemLocation.Dock);
        		        child.setState(ItemState.Visible);
        		        addItem(child);
        		        
        		        DatabaseManager.get().saveItemAsync(child);
                	}
        		}
        	}
        }
    }

    @Override
    public synchronized void removeItem(Item item, boolean animate, boolean save) {
        for (View view : getAllCells()) {
            if (!(view.getTag() instanceof Item)) {
                continue;
            }
            
            Item item_T = (Item) view.getTag();
            if (item_T.equals(item)) {
                removeView(view, animate, null);
            }            
        }
    }
    
    /**
     * Rebuilds the view of each folder containing the given item. Removing the folder without
     * animation first frees its cell, so addItem can re-add it at the folder's stored x and y.
     */
    public synchronized void updateItemFolder(Item item) {
        for (View view : getAllCells()) {
        	if (view.getTag() instanceof Item) {
        		Item item_T = (Item) view.getTag();
        		if (item_T.getType() == ItemType.FOLDER) {
        			boolean find = false;
        			for(Item item1:item_T.getChildItems()) {
        				if (item1.equals(item)) {
							find = true;
        					break;
        				}
        			}
        			if (find) {
        				removeItem(item_T, false, false);
        				addItem(item_T);
        			}
        		}
        	}
        }
    }

	/**
	 * Called on each drag move with touch coordinates; processDragItem writes the target cell into
	 * _coordinate and reports whether that cell is free or taken.
	 */
	public void moveDrag(int x, int y, Item item) {


        final DragState state = processDragItem(x, y, item, _coordinate);

		// The highlight is cleared before _previousDragPoint is overwritten, because
		// cancelFolderPreview reads that field to find the old cell.
		if (!_coordinate.equals(_previousDragPoint)) {
			cancelFolderPreview();
		}
		
		_previousDragPoint.set(_coordinate.x, _coordinate.y);

		// Only these two states act; any other state leaves the dock as it is after the highlight
		// update.
		switch (state) {
		case CurrentNotOccupied:
			// A free cell shows the drop outline there.
			projectImageOutlineAt(_coordinate);
			break;
			
		case CurrentOccupied:
			// An occupied cell drops the outline, and when an app or shortcut is dragged over an
			// icon, that icon is rounded as a folder preview.
			clearCachedOutlineBitmap();
			
			if (item.getType() == ItemType.APP || item.getType() == ItemType.SHORTCUT) {
				View viewOccupied = coordinateToChildView(_coordinate);
				
				if (viewOccupied instanceof AppItemView) {
					AppItemView appItemView = (AppItemView) viewOccupied;
					appItemView.setRound(true);
					appItemView.invalidate();
				}
			}
			break;
		}		
	}

	/**
	 * Undoes the rounding on the icon at the previously hovered cell, if that cell holds an
	 * AppItemView.
	 */
	public void cancelFolderPreview() {
		View viewOccupied = coordinateToChildView(_previousDragPoint);
		
		if (viewOccupied instanceof AppItemView) {
			AppItemView appItemView = (AppItemView) viewOccupied;
			appItemView.setRound(false);
			appItemView.invalidate();
		}
	}

	@Override
	public void setLastItem(View v) {
		if (v.getTag() instanceof Item) {
			_previousItem = (Item) v.getTag();
			final ViewParent parent = v.getParent();
			if(parent != null && parent instanceof CellContainer){
				((CellContainer) parent).removeView(v);
			}
		}
	}

	@Override
	public void consumeLastItem() {
		_previousItem = null;		
	}

	@Override
	public void revertLastItem() {
		if (_previousItem == null) {
			return;
		}		
		
		final Point freePoint = findFreeSpace(_previousItem.getSpanX(), _previousItem.getSpanY());
		if (freePoint != null) {
			_previousItem.setPage(0);
			_previousItem.setX(freePoint.x);
		    _previousItem.setY(freePoint.y);
		    _previousItem.setLocation(ItemLocation.Dock);
		    _previousItem.setState(ItemState.Visible);
		    DatabaseManager.get().saveItemAsync(_previousItem);
		    final View viewItem = ItemViewFactory.getItemView(getContext(), this, _previousItem, false);
		    if (viewItem != null) {
                // The view starts invisible at its cell, and animationDrop is given the cell's
                // window position.
                viewItem.setAlpha(0f);
                addView(viewItem, freePoint.x, freePoint.y, _previousItem.getSpanX(), _previousItem.getSpanY());

                final int[] location = new int[2];
                getLocationInWindow(location);

                // The target is the dock's window origin plus the cell offset plus padding: a dock
                // at x 0, cell width 200, item x 2 and 16px padding give toX 416.
                final float toX = location[0] + _previousItem.getX() * getCellWidth() + AppSettings.get().paddingLRDock();
                final float toY = location[1] + _previousItem.getY() * getCellHeight() + AppSettings.get().paddingTBDock();

                if (Home.launcher != null) {
                    Home.launcher.binding.itemOptionView.animationDrop(viewItem, toX, toY);
                }
		    }
		}
		_previousItem = null;
	}

	@Override
	public boolean addItemDrop(Item itemAdd, PointF pointDrop) {
        if (itemAdd.getType() == ItemType.WGC || itemAdd.getType() == ItemType.WIDGET) {
            return false;
        }
		
		if (itemAdd.getSpanX() != 1 || itemAdd.getSpanY() != 1) 
			return false;
		
		// Converts the drop point into layout params for the cell under it, where null means there
		// is no usable cell.
		CellContainer.LayoutParams layoutParams = touchPostToLayoutParams((int) pointDrop.x, (int) pointDrop.y, itemAdd.getSpanX(), itemAdd.getSpanY());
		if (layoutParams == null) 
			return false;
		
		final View view = ItemViewFactory.getItemView(getContext(), this, itemAdd, false);
		if(view == null)
			return false;

		itemAdd.setLocation(ItemLocation.Dock);
        itemAdd.setX(layoutParams.getX());
        itemAdd.setY(layoutParams.getY());
	    itemAdd.setPage(0);
	    itemAdd.setLocation(ItemLocation.Dock);
	    itemAdd.setState(ItemState.Visible);
	    view.setLayoutParams(layoutParams);
        view.setAlpha(0f);
	    addView(view);

        final int[] location = new int[2];
        getLocationInWindow(location);

        final float toX = location[0] + itemAdd.getX() * getCellWidth() + AppSettings.get().paddingLRDock();
        final float toY = location[1] + itemAdd.getY() * getCellHeight() + AppSettings.get().paddingTBDock();

        if (Home.launcher != null) {
            Home.launcher.binding.itemOptionView.animationDrop(view, toX, toY);
        }

        return true;
	}

	@Override
	public boolean addItem(Item itemAdd) {
		if (itemAdd.getSpanX() != 1 || itemAdd.getSpanY() != 1) {
			return false;
		}
		if(checkOccupied(new Point(itemAdd.getX(), itemAdd.getY()), itemAdd.getSpanX(), itemAdd.getSpanY())){
			return false;
		}

		final View view = ItemViewFactory.getItemView(getContext(), this, itemAdd, false);
		if(view == null)
			return false;

		itemAdd.setLocation(ItemLocation.Dock);
	    itemAdd.setPage(0);

	    addView(view, itemAdd.getX(), itemAdd.getY(), itemAdd.getSpanX(), itemAdd.getSpanY());
        return true;
	}
}
