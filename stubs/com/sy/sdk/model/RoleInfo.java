// Stand-in for the 185 channel SDK: role data as the SDK takes it.
package com.sy.sdk.model;

public class RoleInfo {
	public int dataType, moneyNum, roleLevel, serverID;
	public String roleID, roleNAME, serverNAME, vipLevel, roleCreateTime, roleLevelUpTime;

	public void setDataType(int dataType){ this.dataType = dataType; }
	public void setMoneyNum(int moneyNum){ this.moneyNum = moneyNum; }
	public void setRoleID(String roleID){ this.roleID = roleID; }
	public void setRoleNAME(String roleNAME){ this.roleNAME = roleNAME; }
	public void setRoleLevel(int roleLevel){ this.roleLevel = roleLevel; }
	public void setServerID(int serverID){ this.serverID = serverID; }
	public void setServerNAME(String serverNAME){ this.serverNAME = serverNAME; }
	public void setVipLevel(String vipLevel){ this.vipLevel = vipLevel; }
	public void setRoleCreateTime(String roleCreateTime){ this.roleCreateTime = roleCreateTime; }
	public void setRoleLevelUpTime(String roleLevelUpTime){ this.roleLevelUpTime = roleLevelUpTime; }
}
