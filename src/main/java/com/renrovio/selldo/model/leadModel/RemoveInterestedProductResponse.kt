/*
 * Declares a class with no members, so its instances carry no data.
 */
package com.renrovio.selldo.model.leadModel

class RemoveInterestedProductResponse
