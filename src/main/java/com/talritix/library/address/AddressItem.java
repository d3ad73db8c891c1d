package com.talritix.library.address;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.From;
import com.activeandroid.query.Select;

@Table(name = "region")
public class AddressItem extends Model {

    @Column(name = "aId")
    public String aId;

    @Column(name = "level")
    public String level;

    @Column(name = "parent")
    public String parent;

    @Column(name = "address")
    public String address;

    public AddressItem() {
    }

    public AddressItem(String address) {
        this.address = address;
    }

    public static boolean hasData() {
        From query =
                new Select()
                        .from(AddressItem.class);
        AddressItem item = (AddressItem) query.executeSingle();

        return (item != null);
    }

    @Override
    public String toString() {
        return "AddressItem{" +
                "address='" + address +
                "" + aId + '\'' +
                ", level='" + level + '\'' +
                ", parent='" + parent + '\'' +
                '}';
    }
}
