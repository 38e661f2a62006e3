/*
 * Passes the tapped CompanyUpdateHelper itself rather than its position.
 */
package com.evravan.jewelflowpro.interfaces;

import com.evravan.jewelflowpro.models.CompanyUpdateHelper;

/**
 * A news/company update tapped.
 */
public interface OnCompanyUpdateClickListener {
    void onCompanyUpdateClicked(CompanyUpdateHelper update);
}
