// Stand-in for OPPO's game-centre SDK: the player's role, as reported.
package com.nearme.game.sdk.common.model.biz;

import java.util.Arrays;
import java.util.Map;

public class ReportUserGameInfoParam {
    private final String role;

    public ReportUserGameInfoParam(String roleId, String roleName, int roleLevel, String realmId,
                                   String realmName, String chapter, Map<String, Number> extra) {
        role = Arrays.asList(roleId, roleName, roleLevel, realmId, realmName, chapter, extra).toString();
    }

    @Override
    public String toString() {
        return role;
    }
}
