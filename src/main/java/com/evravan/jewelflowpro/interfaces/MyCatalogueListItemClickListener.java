/*
 * One method per row action, each receiving the DrawerItem of the row it was triggered on.
 */
package com.evravan.jewelflowpro.interfaces;

import com.evravan.jewelflowpro.models.DrawerItem;

/**
 * Actions on a row of the My Catalogue list.
 */
public interface MyCatalogueListItemClickListener {
    void openCatalogue(DrawerItem item);
    void copyCatalogue(DrawerItem item);
    void sendCatalogue(DrawerItem item);
    void manageCatalogue(DrawerItem item);
}
