package com.renrovio.selldo.siteVisitExperience

/**
 * Key for the project argument; whoever stores and reads this argument must use this same string.
 */
private const val ARG_PROJECT = "project"
