/*
 * The setters and getters use different names for the same fields. setCustomerName writes
 * client_name, setCustomerImage writes client_image_name and setCustomerComment writes
 * testimonial_data, which the three getters return. id and image_type can be set but are never
 * read back here.
 */
package com.evravan.jewelflowpro.models;

/**
 * A customer testimonial of the home screen. The home screen fills it from the server's
 * customer_* keys; the adapter reads the same values as the client's name, image and text.
 */
public class TestimonialHelper {
    private String id, image_type, client_name, client_image_name, testimonial_data;

    public void setId(String id) {
        this.id = id;
    }

    public void setImageType(String imageType) {
        this.image_type = imageType;
    }

    public void setCustomerName(String customerName) {
        this.client_name = customerName;
    }

    public void setCustomerImage(String customerImage) {
        this.client_image_name = customerImage;
    }

    public void setCustomerComment(String customerComment) {
        this.testimonial_data = customerComment;
    }

    public String getClient_name() {
        return client_name;
    }

    public String getClient_image_name() {
        return client_image_name;
    }

    public String getTestimonial_data() {
        return testimonial_data;
    }
}
