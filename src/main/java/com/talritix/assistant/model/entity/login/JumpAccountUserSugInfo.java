package com.talritix.assistant.model.entity.login;

import com.talritix.assistant.model.entity.user.UserSugInfo;

/**
 * An account offered when jumping to another account, taken from a user suggestion; listed by
 * its user name.
 */
public class JumpAccountUserSugInfo {

    public String id;
    public String companyId;
    public String userName;

    public JumpAccountUserSugInfo(UserSugInfo info) {
        this.id = info.id;
        this.companyId = info.companyId;
        this.userName = info.userName;
    }

    @Override
    public String toString() {
        return userName;
    }
}
