/*
 * Pops the top entry of the hosting activity's fragment back stack when run.
 */
package com.evravan.jewelflowpro.fragment;

class PopBackStackRunnable implements Runnable {
    final SubCatFragment subCatFragment;

    PopBackStackRunnable(SubCatFragment subCatFragmentVal) {
        subCatFragment = subCatFragmentVal;
    }

    public void run() {
        // Failures, such as a detached fragment whose getActivity returns null, are printed rather
        // than thrown.
        try {
            subCatFragment.getActivity().getSupportFragmentManager().popBackStack();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
