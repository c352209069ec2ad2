/*
 * Declares an empty class, so parsing into it keeps no data.
 */
package com.renrovio.selldo.model.leadModel

class CampaignResponses {

}
