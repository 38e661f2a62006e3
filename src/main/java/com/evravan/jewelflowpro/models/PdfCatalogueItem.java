/*
 * Describes one shareable PDF through four private strings. id can be set but has no getter, so it
 * cannot be read back here. The icon, display name and saved file name have both accessors and
 * stay null until set.
 */
package com.evravan.jewelflowpro.models;

/**
 * A PDF catalogue that can be shared from My Catalogue.
 */
public class PdfCatalogueItem {
    private String id;
    private String pdf_icon;
    private String file_display_name;
    private String file_name_saved;

    public void setId(String id) {
        this.id = id;
    }

    public String getPdf_icon() {
        return pdf_icon;
    }

    public void setPdf_icon(String pdf_icon) {
        this.pdf_icon = pdf_icon;
    }

    public String getFile_display_name() {
        return file_display_name;
    }

    public void setFile_display_name(String file_display_name) {
        this.file_display_name = file_display_name;
    }

    public String getFile_name_saved() {
        return file_name_saved;
    }

    public void setFile_name_saved(String file_name_saved) {
        this.file_name_saved = file_name_saved;
    }
}
