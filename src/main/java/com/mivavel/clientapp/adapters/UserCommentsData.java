/*
 * Holds one of a user's comments and the anime it was posted on; UserCommentsAdapter shows a
 * CommentTimestamp of 0 as just now.
 */
package com.mivavel.clientapp.adapters;

public class UserCommentsData {

	String CommentText, AnimeName;
	int CommentTimestamp, AnimeID;

	public UserCommentsData(String commentText, String animeName, int animeID, int commentTimestamp) // constructor
	{
		this.CommentText = commentText;
		this.CommentTimestamp = commentTimestamp;
		this.AnimeID = animeID;
		this.AnimeName = animeName;
	}
}
