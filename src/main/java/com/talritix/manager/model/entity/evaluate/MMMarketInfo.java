/*
 * Plain holder for an evaluation target: a name, an id, whether it was already evaluated, a photo
 * reference and a list of function strings, each read and written through accessors with no
 * parsing logic here.
 */
package com.talritix.manager.model.entity.evaluate;

import com.talritix.manager.model.entity.base.MMModel;

import java.util.List;

public class MMMarketInfo extends MMModel {

    private String trueName;
    private String id;
    /**
     * A Boolean wrapper, so it can be null; unboxing it, as in if (getHaveEvaluated()), throws
     * NullPointerException while it is unset.
     */
    private Boolean haveEvaluated;
    private PhotoPathBean photo_path;
    /**
     * No initializer, so it stays null until set.
     */
    private List<String> func;

    public List<String> getFunc() {
        return func;
    }

    public Boolean getHaveEvaluated() {
        return haveEvaluated;
    }

    public String getId() {
        return id;
    }

    public PhotoPathBean getPhoto_path() {
        return photo_path;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setFunc(List<String> func) {
        this.func = func;
    }

    public void setHaveEvaluated(Boolean haveEvaluated) {
        this.haveEvaluated = haveEvaluated;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPhoto_path(PhotoPathBean photo_path) {
        this.photo_path = photo_path;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    /**
     * Static nested, so it can be created without an outer MMMarketInfo; it holds a path and its
     * type string.
     */
    public static class PhotoPathBean {
        private String path;
        private String type;

        public String getPath() {
            return path;
        }

        public String getType() {
            return type;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
