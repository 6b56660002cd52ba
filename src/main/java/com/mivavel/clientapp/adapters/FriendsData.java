/*
 * Holds one friend's ID, UUID, name, picture and bio, set once by the constructor.
 */
package com.mivavel.clientapp.adapters;

public class FriendsData {
	int id;
	String uuid, username, picture, bio;

	public FriendsData(int _id, String _uuid, String _username, String _picture, String _bio) {
		this.id = _id;
		this.uuid = _uuid;
		this.username = _username;
		this.picture = _picture;
		this.bio = _bio;
	}
}
