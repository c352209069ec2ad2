/*
 * Suspending pass-through that asks UnitListRepository for one page of units matching the given
 * string filters, returning its nullable list unchanged.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.productsAndServices.units.model.ModelUnitListResp
import com.renrovio.selldo.productsAndServices.units.repository.UnitListRepository

suspend fun getUnitLIst(unitListRepository: UnitListRepository, map: HashMap<String, String>, page: Int): ArrayList<ModelUnitListResp>? = unitListRepository.getAllUnits(map,page)
