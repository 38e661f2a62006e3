/*
 * Creates the row binder for each tree view type and hands every binder the same ctx and showCount
 * given to this factory's constructor.
 */
package com.evravan.jewelflowpro.widget.treeview;

import android.content.Context;
import android.view.View;

import com.evravan.jewelflowpro.widget.treeview.basetree.base.BaseNodeViewBinder;
import com.evravan.jewelflowpro.widget.treeview.basetree.base.BaseNodeViewFactory;

public class MyNodeViewFactory extends BaseNodeViewFactory {
Context ctx;
boolean showCount;
    @Override
    public BaseNodeViewBinder getNodeViewBinder(View view, int viewType) {
        // View types 0 to 5 map to a fixed binder each, and any other value falls to the same
        // binder as type 5. Type 2 builds a FourLevelNodeViewBinder, and types 6 or -1 build a
        // SevenLevelNodeViewBinder.
        switch (viewType) {
            case 0:
                return new FirstLevelNodeViewBinder(view,ctx,showCount);
            case 1:
                return new SecondLevelNodeViewBinder(view,ctx,showCount);
            case 2:
                return new FourLevelNodeViewBinder(view,ctx,showCount);
            case 3:
                return new FiveLevelNodeViewBinder(view,ctx,showCount);

            case 4:
                return new SixLevelNodeViewBinder(view,ctx,showCount);
            case 5:
                return new SevenLevelNodeViewBinder(view,ctx,showCount);
            default:
                return new SevenLevelNodeViewBinder(view,ctx,showCount);

        }
    }

    public MyNodeViewFactory(Context ctx, boolean showCount) {
        this.ctx = ctx;
        this.showCount = showCount;
    }
}
