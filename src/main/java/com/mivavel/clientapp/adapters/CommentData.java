/*
 * Holds one comment and its author's details as plain package-private fields, set once by the
 * constructor and read directly by code in this package; nothing here checks or changes them
 * afterwards.
 */
package com.mivavel.clientapp.adapters;

import org.json.JSONObject;

public class CommentData {
	String UserUUID, UserName, UserPicture;
	boolean UserSupporter, UserModerator;
	String CommentText;
	boolean CommentEdited, CommentLiked, CommentDeletable;
	/**
	 * Only the content ID is a long; the comment ID, timestamp and like count are ints.
	 */
	long CommentContentID;
	int CommentID, CommentTimestamp;
	int CommentLikes;
	/**
	 * Keeps a reference to the JSONObject passed in, so later changes to that object show through
	 * here.
	 */
	JSONObject CommentReply;

	public CommentData(String UserUUID,
					   String UserName,
					   String UserPicture,
					   boolean UserSupporter,
					   boolean UserModerator,
					   String CommentText,
					   boolean CommentEdited,
					   boolean CommentLiked,
					   boolean CommentDeletable,
					   long CommentContentID,
					   int CommentID, int CommentTimestamp,
					   int CommentLikes,
					   JSONObject CommentReply) // constructor
	{
		this.UserUUID = UserUUID;
		this.UserName = UserName;
		this.UserPicture = UserPicture;
		this.UserSupporter = UserSupporter;
		this.UserModerator = UserModerator;
		this.CommentText = CommentText;
		this.CommentEdited = CommentEdited;
		this.CommentLiked = CommentLiked;
		this.CommentDeletable = CommentDeletable;
		this.CommentContentID = CommentContentID;
		this.CommentID = CommentID;
		this.CommentTimestamp = CommentTimestamp;
		this.CommentLikes = CommentLikes;
		this.CommentReply = CommentReply;
	}
}
